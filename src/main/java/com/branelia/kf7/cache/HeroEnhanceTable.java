package com.branelia.kf7.cache;

import com.branelia.kf7.model.StrengthenItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The hero strengthen options (CacheMgr.unitCache): StrengthenItem rows of hero_enhance.csv,
 * keyed by id.
 */
public final class HeroEnhanceTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((StrengthenItem) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		return StrengthenItem.parse(line);
	}

	@Override
	public final String getFileName() {
		return "hero_enhance.csv";
	}

	/**
	 * The options for heroes of that quality, in file order.
	 */
	public final List search(int quality) {
		List list = new ArrayList();
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			StrengthenItem item = (StrengthenItem) it.next();
			if (item.getQuality() == quality) {
				list.add(item);
			}
		}
		return list;
	}
}
