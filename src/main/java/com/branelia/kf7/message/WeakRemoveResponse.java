/*
 * Parses a weak removal reply as a HeaderReply and turns its header into the Reward3 that
 * getReward returns.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeaderReply;

public final class WeakRemoveResponse extends ErrorDetail {
	private Reward3 reward;

	public final Reward3 getReward() {
		return this.reward;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		HeaderReply message = new HeaderReply();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// If Reward3.fromMessage throws a GameException, it propagates out of parseBody and reward
		// keeps its previous value, which is null at first.
		this.reward = Reward3.fromMessage(message.getHeader());
	}
}
