/*
 * Pairs a string tag with an int number; the tag starts null and the number starts at 0.
 */
package com.branelia.kf7.model;

public final class TaggedNumber {

	private String tag;

	private int number;

	public final int getNumber() {
		return this.number;
	}

	public final void setNumber(int value) {
		this.number = value;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return this.tag;
	}
}
