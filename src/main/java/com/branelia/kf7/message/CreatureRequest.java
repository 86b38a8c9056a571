/*
 * Asks for a creature record: id, key id and index go into a SerialRecord's kind, serial and
 * status fields, and that record is the whole body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.SerialRecord;

import java.io.OutputStream;

public final class CreatureRequest extends Request {
	private SerialRecord request;

	public CreatureRequest(int id, long keyId, int index) {
		request = new SerialRecord().setKind(id).setSerial(keyId).setStatus(index);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CREATURE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
