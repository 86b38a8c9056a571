/*
 * Asks for a report by two 64-bit ids, slot and battle, plus the int x. They fill the first,
 * second and third fields of a UInt64PairMessage.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.UInt64PairMessage;

import java.io.OutputStream;

public final class ReportRequest extends Request {
	private UInt64PairMessage request;

	public ReportRequest(long slotId, long battleId, int x) {
		request = new UInt64PairMessage().setFirst(slotId).setSecond(battleId).setThird(x);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_REPORT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
