/*
 * Holds one grid cell's row and column with an integer cost and value; each field has a setter,
 * and all but value have a getter.
 */
package com.branelia.kf7.model;

public final class GridCell {
	private int row;
	private int col;
	private int cost;
	private int value;

	public final int getRow() {
		return row;
	}

	public final void setRow(int param) {
		this.row = param;
	}

	public final int getCol() {
		return col;
	}

	public final void setCol(int param) {
		this.col = param;
	}

	public final int getCost() {
		return cost;
	}

	public final void setCost(int param) {
		this.cost = param;
	}

	public final void setValue(int param) {
		this.value = param;
	}
}
