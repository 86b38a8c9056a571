/*
 * Holds a min, max, step and count for a numeric setting; only isInRange reads the fields, and it
 * uses just min and max.
 */
package com.branelia.kf7.model;

public final class Bounds {
	private int min;
	private int max;
	private int step;
	private int count;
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

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	/**
	 * Inclusive at both ends: with min 1 and max 10, 10 passes and 11 fails; if min exceeds max,
	 * no value passes.
	 */
	public boolean isInRange(int value){
		return value >= min && value <= max;
	}
}
