/*
 * Decodes a deal reply (DealResp) into a Reward3 built from its header and the DealInfo, which is
 * kept as the proto object.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.DealInfo;
import com.branelia.kf7.proto.DealResp;

public final class DealResponse extends ErrorDetail {
	private Reward3 reward;
	private DealInfo dealInfo;

	public final Reward3 getReward() {
		return this.reward;
	}

	public final DealInfo getDealInfo() {
		return this.dealInfo;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		DealResp message = new DealResp();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// The reward is built first, so if fromMessage throws GameException, dealInfo is never
		// assigned.
		this.reward = Reward3.fromMessage(message.getHeader());
		this.dealInfo = message.getDealInfo();
	}
}
