package com.branelia.kf7.model;

/**
 * What activating a rune slot at a level costs (hero_rune_slot_activate.csv).
 */
public final class RuneLevelInfo {
	private int id;
	private int level;
	private int slot;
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

	public final void setSlot(int slot) {
		this.slot = slot;
	}

	/**
	 * The chance in percent that opening the slot succeeds (the level column).
	 */
	public final int getSuccessRate() {
		return level;
	}

	/**
	 * The item that opening the slot takes (the slot column).
	 */
	public final int getItemId() {
		return slot;
	}

	/**
	 * True when opening the slot at this level costs items; a level without a cost takes none.
	 */
	public final boolean isEnabled() {
		return cost > 0;
	}

	/**
	 * How many of the opening item the level takes.
	 */
	public final int getRequiredCount() {
		return cost;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}
}
