/*
 * Holds an int min and max with accessors; nothing checks their order.
 */
package com.branelia.kf7.model;

public final class SoldierSkill {
	private int min;
	private int max;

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

}
