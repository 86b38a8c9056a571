package com.branelia.kf7.model;

/**
 * One reward of a chapter, from prop_act_spoils.csv: the chapter id, the amount, the ThingType
 * number, the item id and whether it is unlocked.
 */
public final class RewardEntry {
	private int id;
	private int count;
	private int type;
	private int value;
	private boolean flag;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	/**
	 * The item id.
	 */
	public final int getItemId() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final boolean isUnlocked() {
		return flag;
	}

	public final void setFlag(boolean flag) {
		this.flag = flag;
	}
}
