/*
 * Sends the identify string as the text of a TextMessage under the auth message type; the body is
 * built once in the constructor and written each time writeBody runs.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.TextMessage;

import java.io.OutputStream;

public final class AuthRequest extends Request {
	private TextMessage request;

	public AuthRequest(String identify) {
		request = new TextMessage().setText(identify);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_AUTH.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
