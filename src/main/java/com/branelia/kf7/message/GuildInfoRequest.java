/*
 * Asks for guild info with two ints and a text, which fill an IntPairTextMessage's first, second
 * and text fields in argument order and form the whole body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPairTextMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class GuildInfoRequest extends Request {
	private IntPairTextMessage request;

	public GuildInfoRequest(int first, int second, String text) {
		request = new IntPairTextMessage().setFirst(first).setSecond(second).setText(text);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_GUILD_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
