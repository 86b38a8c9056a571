/*
 * Sends a battle id and a bind id together in one message that pairs a 64-bit value with a 32-bit
 * value; it is set once in the constructor and written by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

public final class BindRequest extends Request {
	private UInt64UInt32Message request;

	public BindRequest(long battleId, int bindId) {
		request = new UInt64UInt32Message().setLongValue(battleId).setIntValue(bindId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BIND.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
