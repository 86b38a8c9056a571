package com.branelia.kf7.cache;

import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;

import java.util.Iterator;

/**
 * Whether the player's city may build a building level.
 */
public final class BuildingRules {

	private BuildingRules() {
	}

	/**
	 * True when the city does not hold that level yet and meets its condition: holds the kind of
	 * the condition building at its level or higher (condition 0 needs nothing). A condition that
	 * the building table does not know is not met.
	 */
	public static boolean meetsCondition(int buildingId, int condition) {
		if (GameSession.cityInfo.findSlot(buildingId) != null) {
			return false;
		}
		if (condition == 0) {
			return true;
		}
		Building required = CacheMgr.getBoCached(condition);
		if (required == null) {
			return false;
		}
		for (Iterator it = GameSession.cityInfo.getSlots().iterator(); it.hasNext();) {
			Building held = ((BuildingHolder) it.next()).getBuilding();
			if (required.matches(held) && held.getLevel() >= required.getLevel()) {
				return true;
			}
		}
		return false;
	}
}
