/*
 * Abstract base giving subclasses a width, a height and a state, which they set all at once
 * through initSize, and supplying getKind and isReady from them; any caller may change the state.
 */
package com.branelia.kf7.model;

public abstract class BaseRegion {

	protected int width;

	protected int height;

	protected int state;

	public abstract int getKind();

	public abstract boolean isReady();

	public final int getHeight() {
		return this.height;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getState() {
		return this.state;
	}

	public final void setState(int state) {
		this.state = state;
	}

	protected final void initSize(int w, int h, int s) {
		this.width = w;
		this.height = h;
		this.state = s;
	}
}
