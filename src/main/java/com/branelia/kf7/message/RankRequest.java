/*
 * Asks for one rank page with a UIntTripleAltMessage holding rankId as first, page as second and
 * the 64-bit fight as third, written under MSG_REQ_RANK.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UIntTripleAltMessage;

import java.io.OutputStream;

public final class RankRequest extends Request {
	private UIntTripleAltMessage request;

	public RankRequest(int rankId, int page, long fight) {
		request = new UIntTripleAltMessage().setFirst(rankId).setSecond(page).setThird(fight);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_RANK.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
