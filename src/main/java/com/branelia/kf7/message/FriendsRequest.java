package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntListMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * list holds Integer ids.
 */
public final class FriendsRequest extends Request {
	private IntListMessage request;

	public FriendsRequest(int id, List list) {
		request = new IntListMessage().setCount(id).setItems(list);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FRIENDS.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
