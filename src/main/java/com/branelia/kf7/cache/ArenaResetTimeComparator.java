package com.branelia.kf7.cache;

import com.branelia.kf7.model.Size2;

import java.util.Comparator;

final class ArenaResetTimeComparator implements Comparator {
	final ArenaResetTimeTable table;

	ArenaResetTimeComparator(ArenaResetTimeTable owner) {
		super();
		table = owner;
	}

	/**
	 * Ascending by width; the subtraction assumes widths small enough not to overflow int.
	 */
	public int compare(Object first, Object second) {
		Size2 s1 = (Size2) first;
		Size2 s2 = (Size2) second;
		return s1.getWidth() - s2.getWidth();
	}
}
