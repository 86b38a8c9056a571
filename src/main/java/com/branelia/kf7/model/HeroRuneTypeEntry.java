/*
 * Holds one rune kind's id, name, icon and note as mutable fields that the setters fill and the
 * getters return as stored, with nothing derived or checked.
 */
package com.branelia.kf7.model;

/**
 * A kind of rune (hero_rune_type.csv).
 */
public final class HeroRuneTypeEntry {
	private int id;
	private String name;
	private String icon;
	private String note;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getIcon() {
		return icon;
	}

	public final String getName() {
		return name;
	}

	public final String getNote() {
		return note;
	}

	public final void setNote(String note) {
		this.note = note;
	}
}
