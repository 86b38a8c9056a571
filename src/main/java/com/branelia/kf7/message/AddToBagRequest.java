/*
 * Wraps a list of item ids in a repeated uint32 message and writes it as the body of an add-to-bag
 * request, tagged with that message type's number cast to short.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint32Message;

import java.io.OutputStream;
import java.util.List;

/**
 * itemIds holds Integer item ids.
 */
public final class AddToBagRequest extends Request {
	private RepeatedUint32Message request;

	public AddToBagRequest(List itemIds) {
		request = new RepeatedUint32Message().setValues(itemIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ADD_TO_BAG.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
