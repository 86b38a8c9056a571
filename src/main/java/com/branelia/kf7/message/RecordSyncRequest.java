/*
 * Builds the request for a set of fief records. The ids go into a repeated uint64 message, which
 * writeBody serializes as the frame body through Request.writeMessage.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * recordIds holds the Long ids of the fief records asked for.
 */
public final class RecordSyncRequest extends Request {
	private RepeatedUint64Message request;

	public RecordSyncRequest(List recordIds) {
		request = new RepeatedUint64Message().setValues(recordIds);
	}

	@Override
	public final short getMessageType() {
		// The enum's number is cast to short to fit the type field of the frame header.
		return (short) MessageType.MSG_REQ_RECORD_SYNC.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
