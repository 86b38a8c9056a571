/*
 * Sends a load request as a bodiless frame; the MSG_REQ_LOAD tag, narrowed to short, is all it
 * carries.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class LoadRequest extends Request {

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LOAD.getNumber();
	}

	/**
	 * Writes no body.
	 */
	@Override
	protected final void writeBody(OutputStream out) {
	}
}
