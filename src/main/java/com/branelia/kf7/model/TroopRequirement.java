package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A troop that an arena line-up takes (arena_troop.csv); requirements sort by troop id.
 */
public final class TroopRequirement implements Comparable {
	private int troopId;
	/** The most soldiers of this troop a line-up takes, and the count it takes by default. */
	private int max;
	private int selected;

	public static TroopRequirement parse(String line) {
		TroopRequirement req = new TroopRequirement();
		StringBuilder sb = new StringBuilder(line);
		req.troopId = ArmyText.readInt(sb);
		req.max = ArmyText.readInt(sb);
		req.selected = ArmyText.readInt(sb);
		return req;
	}

	public final int getTroopId() {
		return troopId;
	}

	public final int getMax() {
		return max;
	}

	public final int getSelected() {
		return selected;
	}

	public final int compareTo(Object other) {
		return troopId - ((TroopRequirement) other).troopId;
	}
}
