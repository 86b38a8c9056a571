/*
 * Asks for a batch of items by id, sending the list as a repeated unsigned 64-bit message built
 * once in the constructor.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * ids holds Long ids.
 */
public final class BatchItemRequest extends Request {
	private RepeatedUint64Message request;

	public BatchItemRequest(List ids) {
		// The list is passed on as given, with no check here for an empty or null list.
		request = new RepeatedUint64Message().setValues(ids);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BATCH_ITEM.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
