/*
 * Holds an integer width and height, each with a plain getter and setter and no validation.
 */
package com.branelia.kf7.model;

public final class ArenaResetTime {

	private int width;
	private int height;

	public int getWidth() {
		return this.width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return this.height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
