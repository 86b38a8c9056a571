package com.branelia.kf7.cache;

import com.branelia.kf7.proto.ShopRule;

import java.util.HashMap;

/**
 * The latest data of each city the player has looked at (CacheMgr.cityInfoCache), by city id, as
 * MapCache fetched it.
 */
public final class CityInfoCache {
	private final HashMap infos = new HashMap();

	/**
	 * Keeps the data, replacing what was kept for that city.
	 */
	public final synchronized void update(ShopRule info) {
		infos.put(Integer.valueOf(info.getCityId()), info);
	}

	/**
	 * The data kept for that city (a guild's, by the guild id), or null.
	 */
	public final synchronized ShopRule getById(int cityId) {
		return (ShopRule) infos.get(Integer.valueOf(cityId));
	}
}
