/*
 * Wraps one int type in an IntValue and sends it as the body of a remove-one frame. The value is
 * fixed when the request is built.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class RemoveOneRequest extends Request {
	private IntValue request;

	public RemoveOneRequest(int type) {
		request = new IntValue().setValue(type);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REMOVE_ONE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
