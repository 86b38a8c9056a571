package com.branelia.kf7.message;

import com.branelia.kf7.proto.ListPairMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Both lists hold Long values.
 */
public final class SyncRequest extends Request {
	private ListPairMessage request;

	public SyncRequest(List keys, List values) {
		request = new ListPairMessage().setFirst(keys).setSecond(values);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SYNC.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
