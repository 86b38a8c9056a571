package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * battleIds holds the Long ids of the battles whose state is asked for.
 */
public final class BattleListRequest extends Request {
	private RepeatedUint64Message request;

	public BattleListRequest(List battleIds) {
		request = new RepeatedUint64Message().setValues(battleIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_BATTLE_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
