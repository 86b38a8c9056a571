/*
 * Orders HolyTroop rows by level, highest first, so a troop of level 5 sorts before one of level
 * 2.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HolyTroop;

import java.util.Comparator;

final class HolyTroopComparator implements Comparator {
	final HolyTroopTable table;

	HolyTroopComparator(HolyTroopTable cache) {
		table = cache;

	}

	public final int compare(Object arg0, Object arg1) {
		HolyTroop i0 = (HolyTroop) arg0;
		HolyTroop i1 = (HolyTroop) arg1;
		return i1.getLevel() - i0.getLevel();
	}

}
