package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One thing a hero kind needs to evolve from a rank: the hero type and rank, the ThingType number
 * of what is needed (read as getLevel), its id and the count.
 */
public final class EvolutionDef {
	private int heroType;
	private int rank;
	private int level;
	private int itemId;
	private int count;

	/**
	 * Columns in this order: hero type, rank, thing type, item id, count.
	 */
	public static EvolutionDef parse(String line) {
		EvolutionDef def = new EvolutionDef();
		StringBuilder sb = new StringBuilder(line);
		def.heroType = ArmyText.readInt(sb);
		def.rank = ArmyText.readInt(sb);
		def.level = ArmyText.readInt(sb);
		def.itemId = ArmyText.readInt(sb);
		def.count = ArmyText.readInt(sb);
		return def;
	}

	public final int getHeroType() {
		return heroType;
	}

	public final int getRank() {
		return rank;
	}

	public final int getLevel() {
		return level;
	}

	public final int getItemId() {
		return itemId;
	}

	public final int getCount() {
		return count;
	}
}
