/*
 * Sends a hero slot request: its one int flag is wrapped in an IntValue and written as the whole
 * body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroSlotRequest extends Request {
	private IntValue request;

	public HeroSlotRequest(int flag) {
		request = new IntValue().setValue(flag);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HERO_SLOT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
