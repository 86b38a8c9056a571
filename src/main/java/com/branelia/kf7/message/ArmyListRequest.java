/*
 * Carries a list of army ids as a repeated unsigned 64-bit protobuf message, which is built once
 * in the constructor and written unchanged each time writeBody runs.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * armyIds holds the Long ids of the armies asked for.
 */
public final class ArmyListRequest extends Request {
	private RepeatedUint64Message request;

	public ArmyListRequest(List armyIds) {
		request = new RepeatedUint64Message().setValues(armyIds);
	}

	@Override
	public final short getMessageType() {
		// Narrowing the enum number to short keeps only its low 16 bits.
		return (short) MessageType.MSG_REQ_ARMY_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
