/*
 * Sends a cancel request carrying a battle id and a creature count as an IntPair, with the battle
 * id as the major value and the count as the minor.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class CancelRequest extends Request {
	private IntPair request;

	public CancelRequest(int battleId, int creatures) {
		request = new IntPair().setMajor(battleId).setMinor(creatures);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CANCEL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
