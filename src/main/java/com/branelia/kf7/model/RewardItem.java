package com.branelia.kf7.model;

/**
 * One item won in a battle: its kind (1 item, 2 equipment, 3 hero card) and how it shows.
 */
public final class RewardItem {
	private final int type;

	private final ItemDisplay item;

	public RewardItem(int type, ItemDisplay item) {
		this.type = type;
		this.item = item;
	}

	public final int getType() {
		return type;
	}

	public final ItemDisplay getItem() {
		return item;
	}
}
