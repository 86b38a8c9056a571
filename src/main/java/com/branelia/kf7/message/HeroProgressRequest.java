/*
 * Sends a hero progress request: the hero id fills the SerialRecord serial, flag the kind and
 * longType the status, and the record is the whole body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.SerialRecord;

import java.io.OutputStream;

public final class HeroProgressRequest extends Request {
	private SerialRecord request;

	public HeroProgressRequest(long id, int flag, int longType) {
		request = new SerialRecord().setSerial(id).setKind(flag).setStatus(longType);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HERO_PROGRESS.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
