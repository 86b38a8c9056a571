/*
 * Sends a manor open request for one index, wrapped in an IntValue built by the constructor and
 * written by writeBody under the MSG_REQ_MANOR_OPEN tag.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorOpenRequest extends Request {
	private IntValue request;

	public ManorOpenRequest(int index) {
		request = new IntValue().setValue(index);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_OPEN.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
