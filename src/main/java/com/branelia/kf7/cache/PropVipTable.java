package com.branelia.kf7.cache;

import com.branelia.kf7.model.ParsedItem;

import java.util.Iterator;

/**
 * The VIP levels (CacheMgr.vipCache): ParsedItem rows of prop_vip.csv, keyed by level.
 */
public final class PropVipTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ParsedItem) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return ParsedItem.parse(line);
	}

	@Override
	public final String getFileName() {
		return "prop_vip.csv";
	}

	/**
	 * The row of that VIP level, or null.
	 */
	public final ParsedItem getByLevel(int level) {
		return (ParsedItem) dataMap.get(Integer.valueOf(level));
	}

	/**
	 * The highest VIP level; 0 for an empty table.
	 */
	public final int getMaxLevel() {
		int max = 0;
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			max = Math.max(max, ((ParsedItem) it.next()).getId());
		}
		return max;
	}
}
