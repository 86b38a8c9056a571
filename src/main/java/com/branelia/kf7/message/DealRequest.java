/*
 * Sends a deal for one building and one army; the two 64-bit ids go, in that order, into a
 * UInt64PairMessage that forms the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64PairMessage;

import java.io.OutputStream;

public final class DealRequest extends Request {
	private UInt64PairMessage request;

	public DealRequest(long buildingId, long armyId) {
		request = new UInt64PairMessage().setFirst(buildingId).setSecond(armyId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_DEAL.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
