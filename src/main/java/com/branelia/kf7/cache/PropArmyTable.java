package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of unit (CacheMgr.fieldCache): ItemRecord rows of prop_army.csv, keyed by unit id.
 */
public final class PropArmyTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ItemRecord) row).getItemId());
	}

	@Override
	public final Object parseRow(String line) {
		return ItemRecord.parse(line);
	}

	@Override
	public final String getFileName() {
		return "prop_army.csv";
	}

	/**
	 * Every unit kind in file order, in a new list.
	 */
	public final List getAll() {
		return new ArrayList(dataMap.values());
	}
}
