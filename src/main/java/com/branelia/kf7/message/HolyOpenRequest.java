package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64Message;

import java.io.OutputStream;

/**
 * Opens the Demon Gate of the player's holy fief at that position; the reply is empty.
 */
public final class HolyOpenRequest extends Request {
	private UInt64Message request;

	public HolyOpenRequest(long fiefId) {
		request = new UInt64Message().setValue(fiefId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HOLY_OPEN.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
