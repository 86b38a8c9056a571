/*
 * Holds a rank entry's name, weight, value and minimum value as plain fields; all four have
 * setters, and name, weight and value have getters.
 */
package com.branelia.kf7.model;

public final class RankEntry {
	private String name;
	private int weight;
	private int value;
	private int minValue;

	public final int getValue() {
		return value;
	}

	public final void setMinValue(int param) {
		this.minValue = param;
	}

	public final void setName(String param) {
		this.name = param;
	}

	public final int getWeight() {
		return weight;
	}

	public final void setValue(int param) {
		this.value = param;
	}

	public final String getName() {
		return name;
	}

	public final void setWeight(int param) {
		this.weight = param;
	}
}
