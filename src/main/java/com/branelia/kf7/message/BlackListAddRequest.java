package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint32Message;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts one player on the enemy list; the id goes as a one-element list, as BlackListDeleteRequest
 * sends it.
 */
public final class BlackListAddRequest extends Request {
	private RepeatedUint32Message request;

	public BlackListAddRequest(int userId) {
		List ids = new ArrayList(1);
		ids.add(Integer.valueOf(userId));
		request = new RepeatedUint32Message().setValues(ids);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BLACK_LIST_ADD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
