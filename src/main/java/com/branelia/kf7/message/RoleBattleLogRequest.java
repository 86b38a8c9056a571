package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Asks for the player's whole war (role) battle log; the reply is a ShopResponse whose body is a
 * BattleLogList.
 */
public final class RoleBattleLogRequest extends Request {

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ROLE_BATTLE_LOG.getNumber();
	}

	/**
	 * Writes no body.
	 */
	@Override
	protected final void writeBody(OutputStream out) {
	}
}
