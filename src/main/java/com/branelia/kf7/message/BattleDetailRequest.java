/*
 * Asks for battle details by id; the ids go out as a repeated unsigned 64-bit message, fixed at
 * construction and written by writeBody under the battle detail type.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * detailIds holds the Long ids of the battle details asked for.
 */
public final class BattleDetailRequest extends Request {
	private RepeatedUint64Message request;

	public BattleDetailRequest(List detailIds) {
		request = new RepeatedUint64Message().setValues(detailIds);
	}

	@Override
	public final short getMessageType() {
		// The cast to short keeps the low 16 bits of the type number.
		return (short) MessageType.MSG_REQ_BATTLE_DETAIL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
