/*
 * Sets a hero property: the two ints go into an IntPair as major and minor, and that pair is the
 * only content of the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroPropertyRequest extends Request {
	private IntPair request;

	public HeroPropertyRequest(int tabkingId, int property) {
		request = new IntPair().setMajor(tabkingId).setMinor(property);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_HERO_PROPERTY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
