package com.branelia.kf7.model;

/**
 * One reward level of a chapter, from prop_act_clear.csv: the chapter id, the level, the base
 * value, the extra added per claim and the count of claims the level needs, plus its type, cost,
 * rate and group.
 */
public final class RewardConfig {
	private int id;
	private int maxLevel;
	private int type;
	private int value;
	private int count;
	private int cost;
	private int extra;
	private int rate;
	private int group;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getMaxLevel() {
		return maxLevel;
	}

	public final void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getCost() {
		return cost;
	}

	public final int getType() {
		return type;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final int getExtra() {
		return extra;
	}

	public final void setExtra(int extra) {
		this.extra = extra;
	}

	public final int getRate() {
		return rate;
	}

	public final void setRate(int rate) {
		this.rate = rate;
	}

	public final void setGroup(int group) {
		this.group = group;
	}
}
