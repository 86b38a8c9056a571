/*
 * Mutable width and height pair; both start at 0 and change only through their setters.
 */
package com.branelia.kf7.model;

public final class Size {

	private int width;

	private int height;

	public final int getWidth() {
		return this.width;
	}

	public final void setWidth(int value) {
		this.width = value;
	}

	public final int getHeight() {
		return this.height;
	}

	public final void setHeight(int value) {
		this.height = value;
	}
}
