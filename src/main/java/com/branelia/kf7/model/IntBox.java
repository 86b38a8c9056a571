/*
 * Mutable box of integer left and top position, width, height and depth, each read and written
 * through its own getter and setter with no checks or derived values.
 */
package com.branelia.kf7.model;

public final class IntBox {
	private int left;
	private int top;
	private int width;
	private int height;
	private int depth;
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getLeft() {
		return left;
	}
	public void setLeft(int left) {
		this.left = left;
	}
	public int getTop() {
		return top;
	}
	public void setTop(int top) {
		this.top = top;
	}
	public int getDepth() {
		return depth;
	}
	public void setDepth(int depth) {
		this.depth = depth;
	}
}
