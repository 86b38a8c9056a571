/*
 * Requests a page of equipment for one rank type: the KindCountPair carries the type as kind, the
 * list's progress as count and its page size as extra.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.KindCountPair;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RankType;

import java.io.OutputStream;
import java.util.List;

/**
 * Progress and page size come from the PagedList.
 */
public final class EquipRequest extends Request {
	private KindCountPair request;

	public EquipRequest(RankType type, PagedList heroList) {
		// heroList is dereferenced here, so a null list throws NullPointerException.
		request = new KindCountPair().setKind(type).setCount(heroList.getProgress())
				.setExtra((int) heroList.getPageSize());
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_EQUIP.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
