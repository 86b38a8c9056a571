package com.branelia.kf7.cache;

import com.branelia.kf7.model.BuildingType;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of building (CacheMgr.buildingTypeCache): BuildingType rows of building_type.csv,
 * keyed by type id.
 */
public final class BuildingTypeTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Short.valueOf(((BuildingType) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return BuildingType.parse(line);
	}

	@Override
	public final String getFileName() {
		return "building_type.csv";
	}

	/**
	 * Every kind in file order, in a new list.
	 */
	public final List getAll() {
		return new ArrayList(dataMap.values());
	}
}
