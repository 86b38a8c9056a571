/*
 * Sends a worker change as an IntPair, slot as major and num as minor, built once in the
 * constructor and serialized by writeBody under MSG_REQ_MANOR_WORKER_CHANGE.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ManorWorkerChangeRequest extends Request {
	private IntPair request;

	public ManorWorkerChangeRequest(int slot, int num) {
		request = new IntPair().setMajor(slot).setMinor(num);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_MANOR_WORKER_CHANGE.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
