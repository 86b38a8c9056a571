package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ItemListMessage2;

/**
 * The whole body is one ItemListMessage2, kept as sent.
 */
public final class PurchaseResponse extends ErrorDetail {
	private ItemListMessage2 message;

	public final ItemListMessage2 getMessage() {
		return this.message;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		this.message = new ItemListMessage2();
		ProtobufIOUtil.mergeFrom(buffer, this.message, this.message);
	}
}
