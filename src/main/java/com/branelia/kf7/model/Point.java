package com.branelia.kf7.model;

/**
 * A position in pixels: the resting spots of the arena team's hero cells (ArenaTroopSetPage).
 */
public final class Point {
	private final int x;
	private final int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
