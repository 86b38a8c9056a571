package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Asks for the players of the arena list (ArenaPage); the server knows the asking player.
 */
public final class ArenaUserListRequest extends Request {

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ARENA_USER_LIST.getNumber();
	}

	/**
	 * Writes no body, because the query takes no parameters.
	 */
	@Override
	protected final void writeBody(OutputStream stream) {
	}
}
