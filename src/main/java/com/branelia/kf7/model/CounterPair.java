/*
 * Holds three int values behind get/set pairs; each getter returns the field its own setter
 * writes, even though the field names differ from the accessor names.
 */
package com.branelia.kf7.model;

public final class CounterPair {
	private int thirdVal;
	private int secondVal;
	private int firstVal;

	public final int getThirdVal() {
		return firstVal;
	}

	public final void setThirdVal(int firstVal) {
		this.firstVal = firstVal;
	}

	public final int getSecondVal() {
		return secondVal;
	}

	public final void setSecondVal(int secondVal) {
		this.secondVal = secondVal;
	}

	public final int getFirstVal() {
		return thirdVal;
	}

	public final void setFirstVal(int thirdVal) {
		this.thirdVal = thirdVal;
	}

}
