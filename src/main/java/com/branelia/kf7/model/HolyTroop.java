package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A row of holy_troop.csv: a troop that guards holy cities of a kind, at a level.
 */
public final class HolyTroop {
	private int id;
	private int level;
	private int troopId;

	public static HolyTroop parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HolyTroop troop = new HolyTroop();
		troop.id = ArmyText.readInt(sb);
		troop.level = ArmyText.readInt(sb);
		troop.troopId = ArmyText.readInt(sb);
		return troop;
	}

	/** The kind of holy city. */
	public final int getId() {
		return id;
	}

	public final int getLevel() {
		return level;
	}

	public final int getTroopId() {
		return troopId;
	}
}
