/*
 * Mutable holder for one level row of a hero skill, filled field by field through its setters with
 * no checks between fields.
 */
package com.branelia.kf7.model;

/**
 * One level of a hero skill (hero_skill_upgrade.csv).
 */
public final class HeroSkillUpgradeEntry {
	private int id;
	/**
	 * The level within the skill; any int, zero or negative included, is kept as given.
	 */
	private int level;
	private int skillId;
	private int cost;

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

	public final void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}
}
