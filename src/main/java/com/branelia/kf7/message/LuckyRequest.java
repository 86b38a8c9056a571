/*
 * Sends a lucky request whose three ints go into a ThreeValueMessage in order, id as primary, type
 * as secondary and times as tertiary, serialized by writeBody under MSG_REQ_LUCKY.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ThreeValueMessage;

import java.io.OutputStream;

public final class LuckyRequest extends Request {
	private ThreeValueMessage request;

	public LuckyRequest(int id, int type, int times) {
		request = new ThreeValueMessage().setPrimary(id).setSecondary(type).setTertiary(times);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_LUCKY.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
