/*
 * Asks for heroes by id: the list becomes the repeated 64-bit values of a RepeatedUint64Message,
 * which is written as the whole body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * heroIds holds Long ids.
 */
public final class HeroListRequest extends Request {
	private RepeatedUint64Message request;

	public HeroListRequest(List heroIds) {
		request = new RepeatedUint64Message().setValues(heroIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HERO_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
