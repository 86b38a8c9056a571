/*
 * Parses a batch unit reply as an ItemListMessage and exposes its item entries through getList.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ItemListMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One ItemEntry per entry, in reply order.
 */
public final class UnitBatchResponse extends ErrorDetail {
	/**
	 * Starts as an empty list, so getList returns an empty list before a reply is parsed.
	 */
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		ItemListMessage message = new ItemListMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// Replaces the list object rather than filling it, so a list taken from getList earlier
		// keeps its old contents.
		this.list = message.getItemEntries();
	}
}
