/*
 * Holds three int values, a minimum, a maximum and a current value, each with a getter and a
 * setter, and nothing checks how they relate.
 */
package com.branelia.kf7.model;

public final class AttrRange {
	private int minVal;
	private int maxVal;
	private int curVal;

	public final int getCurVal() {
		return curVal;
	}

	public final void setCurVal(int curVal) {
		this.curVal = curVal;
	}

	public final int getMinVal() {
		return minVal;
	}

	public final void setMinVal(int minVal) {
		this.minVal = minVal;
	}

	public final int getMaxVal() {
		return maxVal;
	}

	public final void setMaxVal(int maxVal) {
		this.maxVal = maxVal;
	}

}
