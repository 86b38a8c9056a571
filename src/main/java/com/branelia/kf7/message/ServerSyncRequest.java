/*
 * Sends a list of types and one action in a UIntMixedMessage, with the action in its first field.
 * The message is the body of a server-sync frame.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntMixedMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * types holds Integer values.
 */
public final class ServerSyncRequest extends Request {
	private UIntMixedMessage request;

	public ServerSyncRequest(List types, int action) {
		request = new UIntMixedMessage().setItems(types).setFirst(action);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SERVER_SYNC.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
