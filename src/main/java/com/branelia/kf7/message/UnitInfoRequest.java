/*
 * Builds a unit info request: the item id fills the int field and the fow id the long field of one
 * UInt32UInt64Message, which writeBody writes as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt32UInt64Message;

import java.io.OutputStream;

public final class UnitInfoRequest extends Request {
	private UInt32UInt64Message request;

	public UnitInfoRequest(int itemId, long fowId) {
		request = new UInt32UInt64Message().setIntValue(itemId).setLongValue(fowId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_UNIT_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
