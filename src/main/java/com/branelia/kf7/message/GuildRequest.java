/*
 * A guild request carrying a page id, an index and a name in an IntPairTextMessage, the same body
 * shape GuildInfoRequest sends under another message type.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPairTextMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class GuildRequest extends Request {
	private IntPairTextMessage request;

	public GuildRequest(int pageId, int index, String name) {
		request = new IntPairTextMessage().setFirst(pageId).setSecond(index).setText(name);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_GUILD.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
