package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt32UInt64Message;

import java.io.OutputStream;

/**
 * Asks for another player's data by id; mask selects the sections of the user data to send.
 */
public final class UserInfoRequest extends Request {
	private UInt32UInt64Message request;

	public UserInfoRequest(int userId, long mask) {
		request = new UInt32UInt64Message().setIntValue(Integer.valueOf(userId)).setLongValue(Long.valueOf(mask));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_USER_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
