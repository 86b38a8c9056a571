/*
 * An integer rectangle with inclusive edges, used for point and overlap tests.
 */
package com.branelia.kf7.model;

public final class Rect2 {
    private int left;
    private int top;
    private int right;
    private int bottom;
    
    public Rect2() {
    }
    
    public Rect2(int l, int t, int r, int b) {
    	this.left = l;
    	this.top = t;
    	this.right = r;
    	this.bottom = b;
    }
    
    private boolean containsCell(int x, int y) {
        return left <= x && right>= x && top <= y && bottom >= y;
    }

	public int getLeft() {
		return left;
	}

	/**
	 * Compares a float point with int edges, inclusive on all four sides.
	 */
	public boolean containsPoint(float x, float y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}
	
	/**
	 * Edges count as inside, so rectangles that only touch overlap; the last condition also
	 * catches a crossing where no corner of a lies inside.
	 */
	public boolean intersects(Rect2 a) {
		if (containsCell(a.left, a.top)
				|| containsCell(a.left, a.bottom)
				|| containsCell(a.right, a.top)
				|| containsCell(a.right, a.bottom)
				|| (a.left <= right && a.right >= left && a.top <= bottom && a.bottom >= top))
			return true;
		return false;
	}
    
	public int getTop() {
		return top;
	}
}
