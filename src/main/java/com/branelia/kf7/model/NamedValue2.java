/*
 * Holds a label, an index and a code, each set through a setter; label and code can be read back,
 * but the index cannot.
 */
package com.branelia.kf7.model;

public final class NamedValue2 {

	private String label;

	private int index;

	private int code;

	public final int getCode() {
		return this.code;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setIndex(int index) {
		this.index = index;
	}
}
