package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * An army kind and the troop (a key of the title cache) it is made of.
 */
public final class ArmyRecord {
	private int id;
	private int troopId;

	/**
	 * Columns in this order: id, troop id.
	 */
	public static ArmyRecord parse(String line) {
		ArmyRecord record = new ArmyRecord();
		StringBuilder sb = new StringBuilder(line);
		record.id = ArmyText.readInt(sb);
		record.troopId = ArmyText.readInt(sb);
		return record;
	}

	public final int getId() {
		return id;
	}

	public final int getTroopId() {
		return troopId;
	}
}
