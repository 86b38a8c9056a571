/*
 * Mutable id, label and count triple, filled by setters with no checks; unset fields read as zero
 * or null.
 */
package com.branelia.kf7.model;

public final class Notice {
	private int id;
	private String label;
	private int count;

	public void setId(final int id) {
		this.id = id;
	}

	public void setLabel(final String label) {
		this.label = label;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getCount() {
		return count;
	}

}
