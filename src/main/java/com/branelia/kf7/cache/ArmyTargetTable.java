package com.branelia.kf7.cache;

/**
 * The target of each NPC city (CacheMgr.armyTargetCache): army_target.csv holds pairs of city id
 * and target id.
 */
public final class ArmyTargetTable extends IntPairTable {

	@Override
	public final String getFileName() {
		return "army_target.csv";
	}

	/**
	 * The target of that city, 0 when it has none.
	 */
	public final int getTargetId(long cityId) {
		return valueOf(cityId, 0);
	}
}
