/*
 * Sends a bodiless MSG_REQ_MANOR_HAVE_DEAL frame; the type tag, narrowed to short, is the whole
 * request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorHaveDealRequest extends Request {

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_HAVE_DEAL.getNumber();
	}

	/**
	 * Writes no body.
	 */
	@Override
	protected final void writeBody(OutputStream out) {
	}
}
