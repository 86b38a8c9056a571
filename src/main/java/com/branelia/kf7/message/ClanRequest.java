/*
 * Sends an old id, a new id and an index as the primary, secondary and tertiary values of one
 * three-value message under the clan request type.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ThreeValueMessage;

import java.io.OutputStream;

public final class ClanRequest extends Request {
	private ThreeValueMessage request;

	public ClanRequest(int oldId, int newId, int index) {
		request = new ThreeValueMessage().setPrimary(oldId).setSecondary(newId).setTertiary(index);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_CLAN.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
