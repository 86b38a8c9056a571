/*
 * Parses the user-data reply into the slots field. getSlots returns null until parseBody has run.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.proto.UserDataMessage;

/**
 * The player's data sections, filled into a new SlotGroup by ProtoConverter.
 */
public final class SlotResponse extends ErrorDetail {
	private SlotGroup slots;

	public final SlotGroup getSlots() {
		return this.slots;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		UserDataMessage message = new UserDataMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// A new SlotGroup per parse keeps sections from an earlier reply out of this one.
		this.slots = ProtoConverter.fillUserData(message, new SlotGroup());
	}
}
