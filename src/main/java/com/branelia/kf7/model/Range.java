/*
 * Mutable holder for a base value, a min and max random range and an extra value; each setter
 * stores its value as given, without checking one value against another.
 */
package com.branelia.kf7.model;

public final class Range {
	// 初始值
	private int base;
	// 随机范围
	private int min;
	private int max;
	// 附加值
	private int extra;

	public int getMin() {
		return min;
	}

	public void setMin(final int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(final int max) {
		this.max = max;
	}

	public int getBase() {
		return base;
	}

	public void setBase(final int base) {
		this.base = base;
	}

	public int getExtra() {
		return extra;
	}

	public void setExtra(final int extra) {
		this.extra = extra;
	}

}
