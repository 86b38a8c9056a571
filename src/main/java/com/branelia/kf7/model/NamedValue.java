/*
 * Holds a name and a count, each set through its setter; only the name has a getter.
 */
package com.branelia.kf7.model;

public final class NamedValue {

	private String name;
	private int count;

	public final String getName() {
		return this.name;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setName(String name) {
		this.name = name;
	}

}
