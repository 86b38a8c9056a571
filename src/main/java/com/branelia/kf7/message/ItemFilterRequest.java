/*
 * Sends an item filter request: the given item id list becomes the repeated values of a
 * RepeatedUint64Message, kept in caller order, and writeBody serializes it under
 * MSG_REQ_ITEM_FILTER.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.RepeatedUint64Message;

import java.io.OutputStream;
import java.util.List;

/**
 * itemList holds Long ids.
 */
public final class ItemFilterRequest extends Request {
	private RepeatedUint64Message request;

	public ItemFilterRequest(List itemList) {
		request = new RepeatedUint64Message().setValues(itemList);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_ITEM_FILTER.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
