/*
 * Mutable holder for one troop-kind row, filled through its setters; each string keeps whatever
 * reference is passed, null included, with no trimming or checks.
 */
package com.branelia.kf7.model;

/**
 * The name of a kind of troop (hero_troop_name.csv).
 */
public final class HeroTroopNameEntry {
	/**
	 * Stays 0 until setId is called.
	 */
	private int id;
	private String name;
	private String title;
	private String icon;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}
}
