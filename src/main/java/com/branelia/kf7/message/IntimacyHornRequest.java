/*
 * Sends an intimacy horn request: the fow id goes in the long field and the index in the int field
 * of a UInt64UInt32Message, which writeBody serializes under MSG_REQ_INTIMACY_HORN.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

public final class IntimacyHornRequest extends Request {
	private UInt64UInt32Message request;

	public IntimacyHornRequest(long fowId, int index) {
		request = new UInt64UInt32Message().setLongValue(fowId).setIntValue(index);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_INTIMACY_HORN.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
