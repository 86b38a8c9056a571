package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64Message;

import java.io.OutputStream;

/**
 * Gives up the player's fief at that position; the reply is empty.
 */
public final class FiefAbandonRequest extends Request {
	private UInt64Message request;

	public FiefAbandonRequest(long fiefId) {
		request = new UInt64Message().setValue(fiefId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FIEF_ABANDON.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
