/*
 * Asks for heroes starting at startId: startId fills the SerialRecord serial, count the kind and
 * args the status, and the record is written as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.SerialRecord;

import java.io.OutputStream;

public final class HeroesRequest extends Request {
	private SerialRecord request;

	public HeroesRequest(long startId, int count, int args) {
		request = new SerialRecord().setSerial(startId).setKind(count).setStatus(args);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HEROES.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
