/*
 * Sends a population-recover request that carries no body, since writeBody writes nothing; only
 * its message type identifies it.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorPopRecoverRequest extends Request {

	@Override
	protected final void writeBody(OutputStream out) {

	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_POP_RECOVER.getNumber();
	}
}
