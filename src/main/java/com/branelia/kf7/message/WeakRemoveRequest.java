/*
 * Builds a weak removal request: the key id fills the long field and the weak id the int field of
 * one UInt64UInt32Message, which writeBody writes as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

public final class WeakRemoveRequest extends Request {
	private UInt64UInt32Message request;

	public WeakRemoveRequest(long keyId, int weakId) {
		request = new UInt64UInt32Message().setLongValue(keyId).setIntValue(weakId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_WEAK_REMOVE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
