package com.branelia.kf7.model;

/**
 * A category of holy city (holy_category.csv); its title is also its name.
 */
public final class HeroListInfo {
	private int id;
	private String title;
	private int count;
	private int order;

	public final String getName() {
		return title;
	}

	/** The zone (province) whose holy fiefs the category lists. */
	public final int getId() {
		return id;
	}

	/** The kind of holy fief the category lists (holy_fief.csv), the row's third column. */
	public final int getType() {
		return count;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setOrder(int order) {
		this.order = order;
	}
}
