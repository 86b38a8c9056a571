/*
 * Sends one 64-bit id and one int unit in a UInt64UInt32Message as the body of the select frame.
 * The message is set once in the constructor.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

public final class SelectRequest extends Request {
	private UInt64UInt32Message request;

	public SelectRequest(long id, int unit) {
		request = new UInt64UInt32Message().setLongValue(id).setIntValue(unit);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SELECT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
