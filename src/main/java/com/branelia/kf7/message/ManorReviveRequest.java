/*
 * Builds a manor-revive request whose body is a ManorReviveReq carrying one int.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ManorReviveReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorReviveRequest extends Request {

	public ManorReviveRequest(int inIndexTo) {
		// The constructor argument is stored in the type field; setType returns the request, so it
		// is built and assigned in one expression.
		request = new ManorReviveReq().setType(inIndexTo);
	}

	private ManorReviveReq request;

	@Override
	protected final void writeBody(OutputStream out) {
	    writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_REVIVE.getNumber();
	}

}
