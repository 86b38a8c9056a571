/*
 * Decodes an EntryListMsg and exposes its entries through getList.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.EntryListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * One RewardEntry per entry, in reply order.
 */
public final class RewardListResponse extends ErrorDetail {
	/**
	 * Starts as an empty list, so getList does not return null before parseBody runs.
	 */
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		EntryListMsg message = new EntryListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		// The list is replaced, not appended to.
		this.list = message.getEntries();
	}
}
