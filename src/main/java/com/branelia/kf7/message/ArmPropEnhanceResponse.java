package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ArmPropEnhanceResp;

/**
 * The reply to an enhancement of a prop: what it cost, and the prop's level and points after it.
 */
public final class ArmPropEnhanceResponse extends ErrorDetail {
	private Reward3 reward;
	private int level;
	private int value;

	public final Reward3 getReward() {
		return reward;
	}

	public final int getLevel() {
		return level;
	}

	public final int getValue() {
		return value;
	}

	@Override
	public final void parseBody(byte[] data) throws GameException {
		ArmPropEnhanceResp resp = new ArmPropEnhanceResp();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		reward = Reward3.fromMessage(resp.getReward());
		level = resp.getLevel();
		value = resp.getValue();
	}
}
