/*
 * Sends two lists, slots and creature ids, as the first and second lists of a ListPairMessage.
 * That message becomes the sync-list frame's body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.ListPairMessage;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Both lists hold Long ids.
 */
public final class SyncListRequest extends Request {
	private ListPairMessage request;

	public SyncListRequest(List slots, List creatureIds) {
		request = new ListPairMessage().setFirst(slots).setSecond(creatureIds);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_SYNC_LIST.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
