/*
 * Decodes a pair reply into a Reward3 built from its position plus the raw ItemEntry kept as
 * decoded; no session state changes, and both getters return null before parseBody runs.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.PairMessage;

public final class FiefInfoResponse extends ErrorDetail {
	private Reward3 fiefState;
	private ItemEntry fiefInfo;

	public final ItemEntry getFiefInfo() {
		return this.fiefInfo;
	}

	public final Reward3 getFiefState() {
		return this.fiefState;
	}

	@Override
	public final void parseBody(byte[] buffer) throws GameException {
		PairMessage message = new PairMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.fiefState = Reward3.fromMessage(message.getPosition());
		this.fiefInfo = message.getItemEntry();
	}
}
