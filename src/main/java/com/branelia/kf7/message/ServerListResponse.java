package com.branelia.kf7.message;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.proto.ServerListResp;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.nio.charset.StandardCharsets;

/**
 * The account record (an id of 0 means the server knows no such account) and the server list,
 * which replaces the one the server table holds (its servers' states: full, in maintenance...).
 */
public final class ServerListResponse extends ErrorDetail {
	private LevelCache cache;

	public final LevelCache getCache() {
		return this.cache;
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		ServerListResp message = new ServerListResp();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.cache = LevelCache.fromMessage(message.getRole());
		if (message.getServers() != null) {
			CacheMgr.serverInfoCache.setData(message.getServers().getBytes(StandardCharsets.UTF_8));
		}
	}
}
