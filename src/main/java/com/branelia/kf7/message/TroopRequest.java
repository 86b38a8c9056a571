/*
 * Builds the troop request: the key id goes into the long field and the count into the int field
 * of one UInt64UInt32Message, which writeBody writes as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

public final class TroopRequest extends Request {
	private UInt64UInt32Message request;

	public TroopRequest(long keyId, int count) {
		request = new UInt64UInt32Message().setLongValue(keyId).setIntValue(count);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_TROOP.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
