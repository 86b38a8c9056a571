package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.IdListMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids the server refused to add; an empty list means success.
 */
public final class AddToBagResponse extends ErrorDetail {
	private List list = new ArrayList();

	public final List getList() {
		return this.list;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		IdListMsg message = new IdListMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.list = message.getIds();
	}
}
