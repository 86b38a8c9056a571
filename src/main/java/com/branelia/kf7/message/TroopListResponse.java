/*
 * Decodes a troop-list reply into ArmItem entries built by ArmItem.fromList.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.proto.TroopListResp;

import java.util.ArrayList;
import java.util.List;

public final class TroopListResponse extends ErrorDetail {
	public final List getTroops() {
		return troops;
	}

	private List troops;
	@Override
	protected final void parseBody(byte[] data) throws GameException {
		TroopListResp resp = new TroopListResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		// A fresh list is made on every parse, so getTroops is never null afterwards; it is empty
		// when the reply has no troops, and null only before parsing.
		troops = new ArrayList();
		if(resp.hasTroops()) {
			troops.addAll(ArmItem.fromList(resp.getTroops()));
		}
	}
}
