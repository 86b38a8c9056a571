/*
 * Asks for a profile by type and id, held as the int and long fields of a UInt32UInt64Message that
 * writeBody serializes under MSG_REQ_PROFILE.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt32UInt64Message;

import java.io.OutputStream;

public final class ProfileRequest extends Request {
	private UInt32UInt64Message request;

	public ProfileRequest(int type, long id) {
		request = new UInt32UInt64Message().setIntValue(type).setLongValue(id);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_PROFILE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
