/*
 * Holds a min and max pair with plain accessors and no check that min does not exceed max.
 */
package com.branelia.kf7.model;

public final class IntRange {
	private int min;
	private int max;
	
	public int getMin() {
		return min;
	}
	public void setMin(int min) {
		this.min = min;
	}
	public int getMax() {
		return max;
	}
	public void setMax(int max) {
		this.max = max;
	}
}
