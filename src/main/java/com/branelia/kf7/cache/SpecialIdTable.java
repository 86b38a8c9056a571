package com.branelia.kf7.cache;

import com.branelia.kf7.util.ArmyText;

/**
 * The ids of the players the game itself plays (CacheMgr.specialIdCache): special_id.csv holds
 * one id a line.
 */
public final class SpecialIdTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return row;
	}

	@Override
	public final Object parseRow(String line) {
		return Integer.valueOf(ArmyText.readInt(new StringBuilder(line)));
	}

	@Override
	public final String getFileName() {
		return "special_id.csv";
	}
}
