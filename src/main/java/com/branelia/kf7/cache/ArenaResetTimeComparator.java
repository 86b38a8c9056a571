/*
 * Orders ArenaResetTime rows by ascending width, the first CSV column, so that ArenaResetTimeTable
 * can scan reset points in time order.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.ArenaResetTime;

import java.util.Comparator;

final class ArenaResetTimeComparator implements Comparator {
	final ArenaResetTimeTable table;

	ArenaResetTimeComparator(ArenaResetTimeTable owner) {
		super();
		table = owner;
	}

	public int compare(Object first, Object second) {
		ArenaResetTime s1 = (ArenaResetTime) first;
		ArenaResetTime s2 = (ArenaResetTime) second;
		// Negative when first has the smaller width; equal widths give 0.
		return s1.getWidth() - s2.getWidth();
	}
}
