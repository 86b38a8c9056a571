/*
 * Sends a pair request as an IntPair, rotate in major and winText in minor, built in the
 * constructor and serialized by writeBody under MSG_REQ_PAIR.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class PairRequest extends Request {
	private IntPair request;

	public PairRequest(int rotate, int winText) {
		request = new IntPair().setMajor(rotate).setMinor(winText);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_PAIR.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
