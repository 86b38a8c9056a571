/*
 * Claims a reward. The reward id, order, item ids and optime go into a RewardReq, which is built
 * in the constructor and serialized as the frame body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RewardReq;

import java.io.OutputStream;
import java.util.List;

/**
 * items holds Long ids.
 */
public final class RewardRequest extends Request {
	private RewardReq request;

	public RewardRequest(long rewardId, int order, List items, long optime) {
		request = new RewardReq().setRewardId(rewardId).setOrder(order).setItems(items).setOptime(optime);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REWARD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
