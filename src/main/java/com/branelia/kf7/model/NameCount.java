/*
 * Pairs a name with a count through plain accessors; neither value is checked.
 */
package com.branelia.kf7.model;

public final class NameCount {
	private String name;
	private int count;

	public String getName() {
		return name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

}
