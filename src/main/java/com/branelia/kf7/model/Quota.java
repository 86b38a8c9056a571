package com.branelia.kf7.model;

/**
 * Plain holder. The setters store values unchecked, so count can exceed limit.
 */
public final class Quota {
	private String label;
	private int limit;
	private int count;

	public final int getCount() {
		return this.count;
	}

	public final void setCount(final int count) {
		this.count = count;
	}

	public final void setLabel(final String label) {
		this.label = label;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setLimit(final int limit) {
		this.limit = limit;
	}

	public final int getLimit() {
		return this.limit;
	}
}
