/*
 * Asks to empty a zone: id goes to the SerialRecord serial, newId to kind and emptyId to status, a
 * different mapping of arguments to fields from CreatureRequest's.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.SerialRecord;

import java.io.OutputStream;

public final class EmptyZoneRequest extends Request {
	private SerialRecord request;

	public EmptyZoneRequest(long id, int newId, int emptyId) {
		request = new SerialRecord().setSerial(id).setKind(newId).setStatus(emptyId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_EMPTY_ZONE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
