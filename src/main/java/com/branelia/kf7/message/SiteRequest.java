/*
 * Sends a SerialRecord with keyId as its serial, count as its kind and status as its status. The
 * record is set once and written as the site frame's body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.SerialRecord;

import java.io.OutputStream;

public final class SiteRequest extends Request {
	private SerialRecord request;

	public SiteRequest(long keyId, int count, int status) {
		request = new SerialRecord().setSerial(keyId).setKind(count).setStatus(status);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SITE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
