/*
 * Builds a receive request for one slot, sending the given index in a ManorReceiveReq body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ManorReceiveReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorReceiveRequest extends Request {
	
	public ManorReceiveRequest(int idx) {
		request = new ManorReceiveReq();
		// The index is passed through without range checks here.
		request.setIndex(idx);
	}
	private ManorReceiveReq request;


	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_RECEIVE.getNumber();
	}
}
