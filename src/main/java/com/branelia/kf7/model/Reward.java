/*
 * Mutable holder for a reward row's title, index, hint text, id and cost, each stored through its
 * setter as given; unset ints read as zero and strings as null.
 */
package com.branelia.kf7.model;

public final class Reward {
	private String title;
	private int index;
	private String hint;
	private int id;
	private int cost;

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setIndex(final int index) {
		this.index = index;
	}

	public void setHint(final String text) {
		this.hint = text;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setCost(final int cost) {
		this.cost = cost;
	}

	public String getTitle() {
		return title;
	}

	public int getIndex() {
		return index;
	}

	public String getHint() {
		return hint;
	}

	public int getId() {
		return id;
	}

	public int getCost() {
		return cost;
	}

}
