/*
 * Builds a receive-all request whose body is a ManorReceiveAllReq with its all flag set to false
 * in the constructor.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ManorReceiveAllReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorReceiveAllRequest extends Request {
	
	public ManorReceiveAllRequest() {
		request = new ManorReceiveAllReq();
		// This class always sends the flag as false.
		request.setAll(false);
	}
	private ManorReceiveAllReq request;


	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_RECEIVE_ALL.getNumber();
	}
}
