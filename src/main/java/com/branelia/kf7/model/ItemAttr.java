/*
 * Holds an item's attributes: max level, power, cost, bonus, rank, label and count. All of them go
 * through accessors with no validation.
 */
package com.branelia.kf7.model;

public final class ItemAttr {
	private int maxLevel;
	private int power;
	private int cost;
	private int bonus;
	private int rank;
	private String label;

	public final int getMaxLevel() {
		return maxLevel;
	}

	public final void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	/**
	 * count is only ever written, through setCount; no getter reads it here.
	 */
	private int count;

	public final void setLabel(String label) {
		this.label = label;
	}

	public final int getPower() {
		return power;
	}

	public final void setPower(int power) {
		this.power = power;
	}

	public final int getCost() {
		return cost;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final int getBonus() {
		return bonus;
	}

	public final void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public final int getRank() {
		return rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final String getLabel() {
		return label;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
