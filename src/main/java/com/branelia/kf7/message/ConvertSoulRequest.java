package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntQuadMessage;

import java.io.OutputStream;

/**
 * Converts souls of one kind into one soul of the same quality: the player, the soul stack id, its
 * slot and the number of souls the conversion uses.
 */
public final class ConvertSoulRequest extends Request {
	private UIntQuadMessage request;

	public ConvertSoulRequest(int userId, long soulId, int slot, int count) {
		request = new UIntQuadMessage().setFirst(userId).setSecond((int) soulId).setThird(slot)
				.setFourth(count);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SOUL_CONVERT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
