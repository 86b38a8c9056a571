package com.branelia.kf7.message;

import com.branelia.kf7.proto.FlaggedPayload;
import com.branelia.kf7.proto.MessageType;
import com.dyuproject.protostuff.ByteString;

import java.io.OutputStream;

/**
 * Leg 2 of the handshake: returns the ticket of leg 1 (text) with the session's AES key,
 * encrypted with the server's public key (data).
 */
public final class SessionKeyRequest extends Request {
	private FlaggedPayload request;

	public SessionKeyRequest(long ticket, byte[] encryptedKey) {
		request = new FlaggedPayload().setText(String.valueOf(ticket)).setData(ByteString.copyFrom(encryptedKey));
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
