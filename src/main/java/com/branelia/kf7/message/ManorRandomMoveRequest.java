/*
 * Sends a random-move request that carries no body; only its message type identifies it.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorRandomMoveRequest extends Request {

	@Override
	protected final void writeBody(OutputStream out) {

	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_RANDOM_MOVE.getNumber();
	}
}
