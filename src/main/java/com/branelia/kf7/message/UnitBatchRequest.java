/*
 * Builds a batch unit request from a list of ids, which become the repeated values of a
 * RepeatedUint64Message that writeBody writes as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * units holds Long ids.
 */
public final class UnitBatchRequest extends Request {
	private RepeatedUint64Message request;

	public UnitBatchRequest(List units) {
		// The raw list is passed on unchecked, so holding Long ids is up to the caller.
		request = new RepeatedUint64Message().setValues(units);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_UNIT_BATCH.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
