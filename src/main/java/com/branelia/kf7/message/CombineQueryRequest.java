/*
 * Asks about combinations by id: the ids go out as a repeated unsigned 64-bit message, set once in
 * the constructor and written by writeBody under the combine query type.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * combineIds holds Long ids.
 */
public final class CombineQueryRequest extends Request {
	private RepeatedUint64Message request;

	public CombineQueryRequest(List combineIds) {
		request = new RepeatedUint64Message().setValues(combineIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_COMBINE_QUERY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
