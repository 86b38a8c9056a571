/*
 * Sends an arena-attack request whose only body is a RangeSpec built once in the constructor and
 * written out by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RangeSpec;

import java.io.OutputStream;

public final class ArenaAttackRequest extends Request {

	private RangeSpec range;

	public ArenaAttackRequest(int start, int end, int parent) {
		range = new RangeSpec();
		// Each setter returns the spec, so the calls chain; the third constructor argument is
		// stored as the duration.
		range.setStart(start).setEnd(end).setDuration(parent);
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(range, out);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ARENA_ATTACK.getNumber();
	}
}
