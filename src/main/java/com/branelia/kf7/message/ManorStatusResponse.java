/*
 * Decodes a manor-status reply and keeps only its reward, converted by Reward3.fromMessage, for
 * getManorInfo.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ManorStatusResp;

public final class ManorStatusResponse extends ErrorDetail {

	public final Reward3 getManorInfo() {
		return manorInfo;
	}

	private Reward3 manorInfo;
	@Override
	protected final void parseBody(byte[] data) throws GameException {
		ManorStatusResp resp = new ManorStatusResp();
		// mergeFrom fills the new message in place, with the message acting as its own schema.
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		manorInfo = Reward3.fromMessage(resp.getReward());
	}
}
