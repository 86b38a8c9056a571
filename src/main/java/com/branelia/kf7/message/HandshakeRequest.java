package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Leg 1 of the handshake (see transport.Connection).
 */
public final class HandshakeRequest extends Request {

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HANDSHAKE.getNumber();
	}

	/**
	 * Writes no body.
	 */
	@Override
	protected final void writeBody(OutputStream out) {
	}
}
