/*
 * Asks for a manor's details by fief id, sent as the single value of a UInt64Message that
 * writeBody serializes under the MSG_REQ_MANOR_DETAIL tag.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64Message;

import java.io.OutputStream;

public final class ManorDetailRequest extends Request {
	private UInt64Message request;

	public ManorDetailRequest(long fiefId) {
		request = new UInt64Message().setValue(fiefId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_DETAIL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
