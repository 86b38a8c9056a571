/*
 * Holds four integer edges, top, left, bottom and right, each with a plain getter and setter and
 * no checks on sign or order.
 */
package com.branelia.kf7.model;

public final class Margins {
	private int top;
	private int left;
	private int bottom;
	private int right;

	public int getTop() {
		return this.top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public int getLeft() {
		return this.left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getBottom() {
		return this.bottom;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
	}

	public int getRight() {
		return this.right;
	}

	public void setRight(int right) {
		this.right = right;
	}
}
