/*
 * Lazily loaded holy_troop.csv rows, grouped under their id and ordered within a group by level,
 * then troop id; getSorted re-sorts one group by level, highest first.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HolyTroop;

import java.util.Collections;
import java.util.List;

public final class HolyTroopTable extends LazyCsvLoader {

	@Override
	public final Object parseRow(String row) {
		return HolyTroop.parse(row);
	}

	@Override
	public final String getFileName() {
		return "holy_troop.csv";
	}

	public final List getSorted(int cityKind) {
		List list = getGroup(cityKind);
		// Sorts the list that getGroup returns in place, by level descending.
		Collections.sort(list, new HolyTroopComparator(this));
		return list;
	}

	@Override
	public final long getKey(Object val) {
		return ((HolyTroop) val).getId();
	}

	@Override
	public final long getOrder(Object val) {
		// Level fills the high 32 bits and troop id the low ones, so the order compares level
		// first: level 3, troop 5 gives (3 << 32) | 5 = 12884901893.
		return ((long) (((HolyTroop) val).getLevel()) << 32)
				| (((HolyTroop) val).getTroopId() );
	}
}
