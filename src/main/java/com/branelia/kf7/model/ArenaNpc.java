/*
 * Holds four integer edges named bottom, top, left and right, each read and written through a
 * plain getter and setter with no checks on sign or order.
 */
package com.branelia.kf7.model;

public final class ArenaNpc {

	private int bottom;
	private int top;
	private int left;
	private int right;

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

	public int getLeft() {
		return this.left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getTop() {
		return this.top;
	}

	public void setTop(int top) {
		this.top = top;
	}
}
