/*
 * Parses a fief-list reply into commander entries via CommanderInfo.fromList and exposes them as a
 * raw List.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.proto.FiefListResp;

import java.util.ArrayList;
import java.util.List;

public final class FiefListResponse extends ErrorDetail {

	/**
	 * Before parseBody runs the field is null, so a new empty list is returned on each call and
	 * anything added to it is not kept.
	 */
	public final List getCommanders() {
		return commanders == null ? new ArrayList() : commanders;
	}

	private List commanders;
	@Override
	protected final void parseBody(byte[] data) throws GameException {
		FiefListResp resp = new FiefListResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		commanders = CommanderInfo.fromList(resp.getFiefs());
	}
}
