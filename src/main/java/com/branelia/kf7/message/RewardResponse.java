package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.Header2;

/**
 * The reply to a RewardRequest: what the claimed reward brought (a Header2).
 */
public final class RewardResponse extends ErrorDetail {
	private Reward3 reward;

	@Override
	protected final void parseBody(byte[] buffer) {
		Header2 header = new Header2();
		ProtobufIOUtil.mergeFrom(buffer, header, header);
		reward = Reward3.fromMessage(header);
	}

	public final Reward3 getReward() {
		return reward;
	}
}
