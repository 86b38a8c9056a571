/*
 * Stores three ints as a low, middle and high value. The setters don't keep them in order, so
 * minValue <= midValue <= maxValue holds only when callers set them that way.
 */
package com.branelia.kf7.model;

public final class Threshold {

	private int minValue;
	private int midValue;
	private int maxValue;

	public final int getMinValue() {
		return this.minValue;
	}

	public final void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public final int getMaxValue() {
		return this.maxValue;
	}

	public final void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public final int getMidValue() {
		return this.midValue;
	}

	public final void setMidValue(int midValue) {
		this.midValue = midValue;
	}

}
