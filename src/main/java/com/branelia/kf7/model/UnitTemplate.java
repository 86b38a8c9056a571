/*
 * Holds one unit template's values, filled through setters; of these, only the level has a getter
 * in this class.
 */
package com.branelia.kf7.model;

public final class UnitTemplate {
	private int level;
	private String icon;
	private int cost;
	private String description;
	private int duration;

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(final int level) {
		this.level = level;
	}

	public final void setIcon(final String icon) {
		this.icon = icon;
	}

	public final void setCost(final int cost) {
		this.cost = cost;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final void setDuration(final int duration) {
		this.duration = duration;
	}
}
