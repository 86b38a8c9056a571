package com.branelia.kf7.cache;

import com.branelia.kf7.proto.PlayerInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The battles fought in this session, in the order they came, by battle id.
 */
public final class BattleLogCache {
	private final Map battles = new LinkedHashMap();

	/** The battle of that id; null when none was kept. */
	public final synchronized PlayerInfo find(long id) {
		return (PlayerInfo) battles.get(Long.valueOf(id));
	}

	public final synchronized void add(PlayerInfo battle) {
		battles.put(battle.getId(), battle);
	}
}
