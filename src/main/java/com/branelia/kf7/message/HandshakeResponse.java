package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.Ticket;

/**
 * Reply to leg 1 of the handshake. It carries the server's ticket for the session, from which
 * getRequest builds leg 2.
 */
public final class HandshakeResponse extends ErrorDetail {
	private int ticket;

	/**
	 * Leg 2: the ticket sent back as the session key.
	 */
	public final Request getRequest() {
		return new SessionKeyRequest(ticket);
	}

	/**
	 * The reply to leg 2 has no body.
	 */
	public final ErrorDetail getResponse() {
		return new EmptyResponse();
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		Ticket message = new Ticket();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.ticket = message.getTicket();
		GameContext.sid = String.valueOf(this.ticket);
	}
}
