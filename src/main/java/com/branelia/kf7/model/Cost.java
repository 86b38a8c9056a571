/*
 * Holds a type code, cost and count; QuestProgress subtracts the cost from its total value and
 * matches the type against ATTR_TYPE_EXPLOIT.
 */
package com.branelia.kf7.model;

public final class Cost {

	private int type;
	private int cost;
	private int count;

	public void setType(int type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getType() {
		return type;
	}

	public int getCost() {
		return cost;
	}

}
