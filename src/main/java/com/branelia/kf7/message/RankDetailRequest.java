/*
 * Asks for rank detail with a UIntTripleAltMessage: oldId as first, newId as second and the 64-bit
 * fight value as third, serialized by writeBody under MSG_REQ_RANK_DETAIL.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntTripleAltMessage;

import java.io.OutputStream;

public final class RankDetailRequest extends Request {
	private UIntTripleAltMessage request;

	public RankDetailRequest(int oldId, int newId, long fight) {
		request = new UIntTripleAltMessage().setFirst(oldId).setSecond(newId).setThird(fight);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_RANK_DETAIL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
