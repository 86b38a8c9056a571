/*
 * Holds one rune slot level row as plain mutable fields: the setters fill them and the getters
 * read back the id, the hero level and star that the level needs, and its cost, with nothing
 * derived or checked here.
 */
package com.branelia.kf7.model;

/**
 * One level of a rune slot (hero_rune_slot_upgrade.csv) and the hero level and star it needs.
 */
public final class HeroRuneSlotUpgradeEntry {
	private int id;
	private int level;
	private int requiredLevel;
	private int requiredStar;
	private int cost;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getRequiredLevel() {
		return requiredLevel;
	}

	/**
	 * Only stores the value, so any comparison with a hero's level is made by the code that reads
	 * this entry.
	 */
	public final void setRequiredLevel(int requiredLevel) {
		this.requiredLevel = requiredLevel;
	}

	public final int getRequiredStar() {
		return requiredStar;
	}

	public final void setRequiredStar(int requiredStar) {
		this.requiredStar = requiredStar;
	}

	public final int getCost() {
		return cost;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}
}
