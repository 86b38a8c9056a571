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

	public final void setCost(int cost) {
		this.cost = cost;
	}
}
