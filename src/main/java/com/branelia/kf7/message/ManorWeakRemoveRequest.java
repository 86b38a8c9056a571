/*
 * Builds a weak-remove request whose body is a ManorWeakRemoveReq created in the constructor with
 * no fields set and written by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ManorWeakRemoveReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorWeakRemoveRequest extends Request {

	public ManorWeakRemoveRequest() {
		request = new ManorWeakRemoveReq();
	}

	private ManorWeakRemoveReq request;

	@Override
	protected final void writeBody(OutputStream out) {
	    writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_WEAK_REMOVE.getNumber();
	}

}
