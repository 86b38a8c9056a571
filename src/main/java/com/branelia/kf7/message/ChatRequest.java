/*
 * Sends a chat line as an ActionRecord holding the action kind and the text; it is built in the
 * constructor and written unchanged by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ActionKind;
import com.branelia.kf7.proto.ActionRecord;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ChatRequest extends Request {
	private ActionRecord request;

	public ChatRequest(ActionKind kind, String text) {
		request = new ActionRecord().setKind(kind).setText(text);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CHAT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
