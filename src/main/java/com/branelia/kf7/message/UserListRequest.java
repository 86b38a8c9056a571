/*
 * Builds a user list request: the caller's ids become the repeated values of a
 * RepeatedUint32Message, which writeBody writes as the body of the MSG_REQ_USER_LIST request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint32Message;

import java.io.OutputStream;
import java.util.List;

/**
 * userIds holds the Integer ids of the players asked for.
 */
public final class UserListRequest extends Request {
	private RepeatedUint32Message request;

	public UserListRequest(List userIds) {
		request = new RepeatedUint32Message().setValues(userIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_USER_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
