package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.RoleMessage;

/**
 * The refreshed account record (a RoleMessage) is merged into the cache given to the
 * constructor; parts the reply leaves out keep their old values.
 */
public final class RefreshResponse extends ErrorDetail {
	private LevelCache cache;

	public RefreshResponse(LevelCache cache) {
		this.cache = cache;
	}

	public final LevelCache getCache() {
		return this.cache;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		RoleMessage message = new RoleMessage();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.cache.mergeFrom(LevelCache.fromMessage(message));
	}
}
