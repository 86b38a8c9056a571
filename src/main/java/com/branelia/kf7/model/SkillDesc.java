package com.branelia.kf7.model;

/**
 * One level of a battle skill (battle_skill_desc.csv): the chance and the range of its effect. As
 * a LevelStat its level is an attribute it adds to: min is the base, chance the growth.
 */
public final class SkillDesc implements LevelStat {
	private int id;
	private int level;
	private int min;
	private int max;
	private int chance;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setMin(int min) {
		this.min = min;
	}

	public final void setMax(int max) {
		this.max = max;
	}

	public final void setChance(int chance) {
		this.chance = chance;
	}

	public final int getBase() {
		return min;
	}

	public final int getMax() {
		return max;
	}

	public final int getGrowth() {
		return chance;
	}
}
