package com.branelia.kf7.cache;

import com.branelia.kf7.model.ArmyRecord;

/**
 * The army kinds (CacheMgr.armyRecordCache): ArmyRecord rows of army_record.csv, keyed by id.
 */
public final class ArmyRecordTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ArmyRecord) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return ArmyRecord.parse(line);
	}

	@Override
	public final String getFileName() {
		return "army_record.csv";
	}
}
