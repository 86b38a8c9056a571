package com.branelia.kf7.model;

/**
 * How an item (a book fragment) is converted: requiredCount of it give one of itemId.
 */
public final class ConvertInfo {
	private int id;
	private int itemId;
	private int requiredCount;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getItemId() {
		return itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final int getRequiredCount() {
		return requiredCount;
	}

	public final void setRequiredCount(int requiredCount) {
		this.requiredCount = requiredCount;
	}
}
