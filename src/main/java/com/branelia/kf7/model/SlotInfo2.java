/*
 * Holds an id, level, count and slot, with identity resting on the id alone.
 */
package com.branelia.kf7.model;

public final class SlotInfo2 {

	private int id;
	private int level;
	private int count;
	private int slot;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getCount() {
		return this.count;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Two slots with the same id are equal whatever their level, count or slot, and hashCode
	 * returns the id so they hash alike.
	 */
	public boolean equals(Object o) {
		SlotInfo2 other = (SlotInfo2) o;
		return this.id == other.id;
	}

	public int hashCode() {
		return this.id;
	}
}
