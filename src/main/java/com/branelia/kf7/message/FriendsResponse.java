package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.RowList;

import java.util.ArrayList;
import java.util.List;

/**
 * One PlayerStats row per entry, in reply order.
 */
public final class FriendsResponse extends ErrorDetail {
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		RowList message = new RowList();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.list = message.getRows();
	}
}
