/*
 * Sends an index and a type as an IntPair under the army request type, the index as the major
 * value and the type as the minor.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class ArmyRequest extends Request {
	private IntPair request;

	public ArmyRequest(int index, int type) {
		request = new IntPair().setMajor(index).setMinor(type);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ARMY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
