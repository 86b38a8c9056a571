/*
 * Mutable holder for a stat's minimum, maximum, bonus, step and current values; setters store
 * values as given, with no check that current lies between minimum and maximum.
 */
package com.branelia.kf7.model;

public final class StatRange {
	private int minValue;
	private int maxValue;
	private int bonus;
	private int step;
	private int current;

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getStep() {
		return step;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}
}
