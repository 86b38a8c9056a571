/*
 * Holds what is shown for one level-up choice: three display strings plus a level and a cost, each
 * read back exactly as it was set.
 */
package com.branelia.kf7.model;

/**
 * Plain display record. sortIndex, level and cost are stored unchecked, and nothing here sorts by
 * sortIndex.
 */
public final class LevelUpDesc {
	/**
	 * title, subtitle and hint stay null until their setters run, so code that displays them sees
	 * null for any text never set.
	 */
	private String title;
	private String subtitle;
	private int sortIndex;
	private String hint;
	private int level;
	/**
	 * A zero or negative cost passes through unchanged, as does any level.
	 */
	private int cost;

	public final int getSortIndex() {
		return sortIndex;
	}

	public final void setTitle(String param) {
		this.title = param;
	}

	public final void setSortIndex(int param) {
		this.sortIndex = param;
	}

	public final int getLevel() {
		return level;
	}

	public final void setSubtitle(String param) {
		this.subtitle = param;
	}

	public final void setLevel(int param) {
		this.level = param;
	}

	public final int getCost() {
		return cost;
	}

	public final void setHint(String param) {
		this.hint = param;
	}

	public final void setCost(int param) {
		this.cost = param;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getHint() {
		return hint;
	}
}
