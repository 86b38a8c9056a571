package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.SessionRecord;

import java.io.OutputStream;

/**
 * Leg 2 of the handshake: returns the ticket of leg 1 as the session key.
 */
public final class SessionKeyRequest extends Request {
	private SessionRecord request;

	public SessionKeyRequest(long sessionKey) {
		request = new SessionRecord().setSessionKey(Long.valueOf(sessionKey));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SESSION_KEY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
