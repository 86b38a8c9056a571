/*
 * Leaves a guild: the guild id, boxed with Integer.valueOf, is the single value of the IntValue
 * that is written as the whole body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntValue;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Takes the player out of one guild.
 */
public final class GuildQuitRequest extends Request {
	private IntValue request;

	public GuildQuitRequest(int guildId) {
		request = new IntValue().setValue(Integer.valueOf(guildId));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_GUILD_QUIT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
