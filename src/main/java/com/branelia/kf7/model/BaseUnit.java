/*
 * Holds the shared identity of a unit: an id, a display title, a level and the Hero that owns it,
 * each read and written through final accessors that subclasses can't override.
 */
package com.branelia.kf7.model;

public class BaseUnit {

	protected int id;
	protected String title;
	protected int level;
	/**
	 * Set only through setOwner; nothing here links the unit back from the Hero side.
	 */
	protected Hero owner;

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setOwner(Hero owner) {
		this.owner = owner;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final String getTitle() {
		return this.title;
	}

	public final Hero getOwner() {
		return this.owner;
	}

}
