/*
 * Pairs a text label with an int index; both are set and read with no checks.
 */
package com.branelia.kf7.model;

public final class LabeledIndex {
	private String label;
	private int index;
	public String getLabel() {
		return label;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getIndex() {
		return index;
	}
}
