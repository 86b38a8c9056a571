package com.branelia.kf7.cache;

import com.branelia.kf7.model.Building;

/**
 * The building levels (CacheMgr.buildingCache): Building rows of building.csv, keyed by id.
 */
public final class BuildingTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((Building) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return Building.parse(line);
	}

	@Override
	public final String getFileName() {
		return "building.csv";
	}
}
