/*
 * Asks for user-data sections. The type goes in the IntPair's major field and the section mask in
 * its minor field, serialized as the body of a slot frame.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * mask selects the sections of the user data to send (128, 4096, 16384).
 */
public final class SlotRequest extends Request {
	private IntPair request;

	public SlotRequest(int type, int mask) {
		request = new IntPair().setMajor(type).setMinor(mask);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SLOT.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
