/*
 * Sends a name check for one string, carried as the text of a TextMessage built in the constructor
 * and serialized by writeBody under MSG_REQ_NAME_CHECK.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.TextMessage;

import java.io.OutputStream;

public final class NameCheckRequest extends Request {
	private TextMessage request;

	public NameCheckRequest(String name) {
		request = new TextMessage().setText(name);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_NAME_CHECK.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
