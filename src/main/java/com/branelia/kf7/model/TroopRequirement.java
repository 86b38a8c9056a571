package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A troop that an arena line-up takes (arena_troop.csv); requirements sort by troop id.
 */
public final class TroopRequirement implements Comparable {
	private int troopId;

	public static TroopRequirement parse(String line) {
		TroopRequirement req = new TroopRequirement();
		req.troopId = ArmyText.readInt(new StringBuilder(line));
		return req;
	}

	public final int getTroopId() {
		return troopId;
	}

	public final int compareTo(Object other) {
		return troopId - ((TroopRequirement) other).troopId;
	}
}
