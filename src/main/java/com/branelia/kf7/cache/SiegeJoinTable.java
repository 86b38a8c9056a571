package com.branelia.kf7.cache;

import com.branelia.kf7.model.IntRange;
import com.branelia.kf7.util.ArmyText;

/**
 * What joining a siege asks of the n-th attacker (CacheMgr.equipCache): siege_join.csv holds one
 * IntRange a line, its columns min (the n, the key) and max (the percent of the attack total).
 */
public final class SiegeJoinTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((IntRange) row).getMin());
	}

	@Override
	public final Object parseRow(String line) {
		IntRange range = new IntRange();
		StringBuilder sb = new StringBuilder(line);
		range.setMin(ArmyText.readInt(sb));
		range.setMax(ArmyText.readInt(sb));
		return range;
	}

	@Override
	public final String getFileName() {
		return "siege_join.csv";
	}

	public final int size() {
		return dataMap.size();
	}
}
