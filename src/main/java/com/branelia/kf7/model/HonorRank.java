/*
 * Mutable holder for one honour band row: min and max bound the points, honorId names the band and
 * itemId the item given, each set unchecked.
 */
package com.branelia.kf7.model;

/**
 * A band of honour points and the item it gives (honor_rank.csv).
 */
public final class HonorRank {
	private int honorId;
	/**
	 * Nothing here checks that min does not exceed max or says whether the bounds are inclusive.
	 */
	private int min;
	private int max;
	private int itemId;

	public final int getHonorId() {
		return honorId;
	}

	public final void setHonorId(int honorId) {
		this.honorId = honorId;
	}

	public final int getMin() {
		return min;
	}

	public final void setMin(int min) {
		this.min = min;
	}

	public final int getMax() {
		return max;
	}

	public final void setMax(int max) {
		this.max = max;
	}

	public final int getItemId() {
		return itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}
}
