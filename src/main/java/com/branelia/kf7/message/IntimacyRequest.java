/*
 * Sends an intimacy request for one fow id, held as the single value of a UInt64Message built in
 * the constructor and written by writeBody under MSG_REQ_INTIMACY.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64Message;

import java.io.OutputStream;

public final class IntimacyRequest extends Request {
	private UInt64Message request;

	public IntimacyRequest(long fowId) {
		request = new UInt64Message().setValue(fowId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_INTIMACY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
