package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.RoleMessage;

/**
 * The account record: a RoleMessage. An id of 0 means the server knows no such account.
 */
public final class ServerListResponse extends ErrorDetail {
	private LevelCache cache;

	public final LevelCache getCache() {
		return this.cache;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		RoleMessage message = new RoleMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.cache = LevelCache.fromMessage(message);
	}
}
