/*
 * Sends a publish-wanted request for one user id, wrapped in an IntValue that the constructor
 * builds and writeBody serializes under MSG_REQ_PUBLISH_WANTED.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class PublishWantedRequest extends Request {
	private IntValue request;

	public PublishWantedRequest(int userId) {
		request = new IntValue().setValue(userId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_PUBLISH_WANTED.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
