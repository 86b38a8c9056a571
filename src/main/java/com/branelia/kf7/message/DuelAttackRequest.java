/*
 * Request whose constructor packs target id, attack mode and token into a DuelAttackMessage; the
 * message is fixed after construction and written by the inherited writeMessage under the duel
 * attack type number.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.DuelAttackMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class DuelAttackRequest extends Request {

	private DuelAttackMessage duelAttackMessage;

	public DuelAttackRequest(int targetId, int attackMode, long token) {
		this.duelAttackMessage = new DuelAttackMessage()
				.setTargetId(Integer.valueOf(targetId))
				.setAttackMode(attackMode)
				.setToken(Long.valueOf(token));
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_DUEL_ATTACK.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream stream) {
		writeMessage(this.duelAttackMessage, stream);
	}
}
