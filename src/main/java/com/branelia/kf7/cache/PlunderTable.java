package com.branelia.kf7.cache;

import com.branelia.kf7.model.PlunderConfig;

/**
 * What a plunder takes (CacheMgr.skillCache): PlunderConfig rows of plunder.csv, keyed by id.
 */
public final class PlunderTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((PlunderConfig) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return PlunderConfig.parse(line);
	}

	@Override
	public final String getFileName() {
		return "plunder.csv";
	}
}
