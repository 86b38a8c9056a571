package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Asks for the positions of one player's fiefs, its main city first.
 */
public final class UserFiefIdsRequest extends Request {
	private IntValue request;

	public UserFiefIdsRequest(int userId) {
		request = new IntValue().setValue(Integer.valueOf(userId));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_USER_FIEF_IDS.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
