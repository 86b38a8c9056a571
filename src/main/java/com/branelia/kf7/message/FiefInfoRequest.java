package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntQuadMessage;

import java.io.OutputStream;

public final class FiefInfoRequest extends Request {
	private UIntQuadMessage request;

	public FiefInfoRequest(int fiefId, int armyId, int slotId, int posId) {
		request = new UIntQuadMessage().setFirst(fiefId).setSecond(armyId).setThird(slotId).setFourth(posId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_FIEF_INFO.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
