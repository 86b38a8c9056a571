package com.branelia.kf7.cache;

import com.branelia.kf7.model.RankEntry;
import com.branelia.kf7.util.ArmyText;

/**
 * The ranks of a player (CacheMgr.rankCache): RankEntry rows of rank.csv, keyed by value (the
 * rank id). Columns in this order: value, name, weight, min value.
 */
public final class RankTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((RankEntry) row).getValue());
	}

	@Override
	public final Object parseRow(String line) {
		RankEntry rank = new RankEntry();
		StringBuilder sb = new StringBuilder(line);
		rank.setValue(ArmyText.readInt(sb));
		rank.setName(ArmyText.readString(sb));
		rank.setWeight(ArmyText.readInt(sb));
		rank.setMinValue(ArmyText.readInt(sb));
		return rank;
	}

	@Override
	public final String getFileName() {
		return "rank.csv";
	}

	/**
	 * The rank of that id, or null.
	 */
	public final RankEntry search(int id) {
		return (RankEntry) dataMap.get(Integer.valueOf(id));
	}
}
