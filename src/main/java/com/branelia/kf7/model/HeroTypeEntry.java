package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A row of hero_type.csv: the type (a hero quality id), the index of the row within its type, and
 * whether the type is tagged (1).
 */
public final class HeroTypeEntry {
	private int id;
	private int index;
	private boolean tagged;

	public static HeroTypeEntry parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HeroTypeEntry entry = new HeroTypeEntry();
		entry.id = ArmyText.readInt(sb);
		entry.index = ArmyText.readInt(sb);
		entry.tagged = ArmyText.readInt(sb) == 1;
		return entry;
	}

	public final int getId() {
		return id;
	}

	public final int getIndex() {
		return index;
	}

	public final boolean isTagged() {
		return tagged;
	}
}
