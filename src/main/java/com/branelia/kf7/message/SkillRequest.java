/*
 * Packs index, golden, army slot and skill cost, in that order, into the four ints of a
 * UIntQuadMessage. That message is written as the skill frame's body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntQuadMessage;

import java.io.OutputStream;

public final class SkillRequest extends Request {
	private UIntQuadMessage request;

	public SkillRequest(int index, int golden, int armySlot, int skillCost) {
		request = new UIntQuadMessage().setFirst(index).setSecond(golden).setThird(armySlot).setFourth(skillCost);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SKILL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
