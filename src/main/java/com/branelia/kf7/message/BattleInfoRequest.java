/*
 * Sends a count, a skill id and a battle id in one three-field message, with count first, skillId
 * second and the battle id in the third, 64-bit slot.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntTripleAltMessage;

import java.io.OutputStream;

public final class BattleInfoRequest extends Request {
	private UIntTripleAltMessage request;

	public BattleInfoRequest(int count, int skillId, long battleId) {
		request = new UIntTripleAltMessage().setFirst(count).setSecond(skillId).setThird(battleId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BATTLE_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
