/*
 * Decodes a manor-base reply and keeps only its reward part, converted by Reward3.fromMessage;
 * getManorInfo returns null until parseBody runs.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorBaseResp;

public final class ManorBaseResponse extends ErrorDetail {

	

	public final Reward3 getManorInfo() {
		return manorInfo;
	}

	private Reward3 manorInfo;
	@Override
	protected final void parseBody(byte[] data) throws GameException {
		ManorBaseResp resp = new ManorBaseResp();
		// mergeFrom fills the new message in place, with the message also serving as its own
		// protostuff schema.
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
	}
}
