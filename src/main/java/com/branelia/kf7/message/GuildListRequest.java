/*
 * Asks for several guilds at once: the id list becomes the repeated values of a
 * RepeatedUint32Message, and that message alone is written as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint32Message;

import java.io.OutputStream;
import java.util.List;

/**
 * guildIds holds the Integer ids of the guilds asked for.
 */
public final class GuildListRequest extends Request {
	private RepeatedUint32Message request;

	public GuildListRequest(List guildIds) {
		request = new RepeatedUint32Message().setValues(guildIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_GUILD_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
