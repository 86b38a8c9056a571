/*
 * Decodes a reply holding one integer count; getCount returns 0 until parseBody has run, and this
 * parseBody declares no GameException.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.CountMessage;

public final class CountResponse extends ErrorDetail {
	private int count;

	public final int getCount() {
		return this.count;
	}

	@Override
	public final void parseBody(byte[] buffer) {
		CountMessage message = new CountMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.count = message.getCount();
	}
}
