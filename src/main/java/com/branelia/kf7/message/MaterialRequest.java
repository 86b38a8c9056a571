/*
 * Sends a material request as a UInt64UInt32Message holding the 64-bit id in its long field and
 * num in its int field, serialized by writeBody under MSG_REQ_MATERIAL.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64UInt32Message;

import java.io.OutputStream;

public final class MaterialRequest extends Request {
	private UInt64UInt32Message request;

	public MaterialRequest(long id, int num) {
		request = new UInt64UInt32Message().setLongValue(id).setIntValue(num);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MATERIAL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
