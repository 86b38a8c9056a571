package com.branelia.kf7.cache;

import com.branelia.kf7.model.Counts;
import com.branelia.kf7.util.ArmyText;

/**
 * The base outputs of the city's buildings (building_counts.csv, CacheMgr.countsCache): Counts
 * rows of building id (first), status key (second) and count (third); read on first use.
 */
public final class CountsTable extends LazyCsvLoader {

	@Override
	public final String getFileName() {
		return "building_counts.csv";
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		Counts row = new Counts();
		row.setFirst(ArmyText.readInt(sb));
		row.setSecond(ArmyText.readInt(sb));
		row.setThird(ArmyText.readInt(sb));
		return row;
	}

	@Override
	public final long getKey(Object row) {
		return ((Counts) row).getFirst();
	}

	@Override
	public final long getOrder(Object row) {
		return ((Counts) row).getSecond();
	}

	/**
	 * The row of that building and key, or null.
	 */
	public final Counts search(int buildingId, int key) {
		return (Counts) find(buildingId, key);
	}
}
