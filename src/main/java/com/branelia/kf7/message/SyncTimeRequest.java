/*
 * Builds the time-sync request: the constructor packs the slot id as major and the battle id as
 * minor of one IntPair, which writeBody passes to writeMessage as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.IntPair;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class SyncTimeRequest extends Request {
	private IntPair request;

	public SyncTimeRequest(int slotId, int battleId) {
		request = new IntPair().setMajor(slotId).setMinor(battleId);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SYNC_TIME.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
