/*
 * Pairs an item id and label with an amount; all three are stored as set, with no check on a zero
 * or negative amount.
 */
package com.branelia.kf7.model;

public final class ItemCount {

	private int id;
	private String label;
	private int amount;

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setAmount(int amount) {
		this.amount = amount;
	}

	public final int getAmount() {
		return this.amount;
	}

}
