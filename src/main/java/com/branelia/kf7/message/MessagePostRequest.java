/*
 * Builds a message-post request from a type, text content and an optional target.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessagePostReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class MessagePostRequest extends Request {

	private MessagePostReq request;

	public MessagePostRequest(int type, int timestamp, String value) {
		request = new MessagePostReq();
		request.setType(type);
		request.setContent(value);
		// The timestamp parameter goes into the target field, and only when it is positive; zero
		// or less leaves target unset.
		if(timestamp > 0) {
			request.setTarget(timestamp);
		}
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MESSAGE_POST.getNumber();
	}
}
