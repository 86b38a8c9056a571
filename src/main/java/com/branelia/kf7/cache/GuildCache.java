package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmyStats;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The guilds (ArmyStats) by id (CacheMgr.armyStatsCache), each fetched from the server the first
 * time it is asked for.
 */
public final class GuildCache {
	private final Map guilds = new HashMap();

	/**
	 * The guild of that id; null for id 0 and less (no guild) and for a guild the server does not
	 * know.
	 */
	public final synchronized ArmyStats get(int guildId) throws GameException {
		if (guildId <= 0) {
			return null;
		}
		Integer key = Integer.valueOf(guildId);
		if (!guilds.containsKey(key)) {
			List list = CacheMgr.resolveBos(Collections.singletonList(key));
			guilds.put(key, list.isEmpty() ? null : list.get(0));
		}
		return (ArmyStats) guilds.get(key);
	}
}
