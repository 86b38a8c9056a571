/*
 * Groups a named list of entries under a type fixed at construction; the name and entries are set
 * afterwards, and the list reference is stored as given.
 */
package com.branelia.kf7.model;

import java.util.List;

public final class NamedGroup {
	private String name;
	private List entries;
	private int type;

	/**
	 * The constructor argument becomes the type, which has no setter.
	 */
	public NamedGroup(final int kind) {
		this.type = kind;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final void setEntries(final List entries) {
		this.entries = entries;
	}

	public final List getEntries() {
		return this.entries;
	}

	public final int getType() {
		return this.type;
	}
}
