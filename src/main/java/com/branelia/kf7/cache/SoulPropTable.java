/*
 * Soul properties from prop_soul.csv, stored as CombatStats keyed by their attack value. Lookups
 * return null when the table throws. createProp turns a soul's defense and speed into a BaseEntry,
 * and findSoulByProp goes the other way, from a defense value to the item-cache entry under the
 * matching soul's attack key.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.CombatStats;
import com.branelia.kf7.model.ItemAction;

import java.util.Iterator;
import java.util.Map.Entry;

public final class SoulPropTable extends CsvPropTable {

	/**
	 * Public, static and not final; getFileName reads it on each call.
	 */
	public static String fileName = "prop_soul.csv";

	public final CombatStats getSoul(int tmpId) {
		CombatStats item = null;
		try {
			item = (CombatStats) get(tmpId);
		} catch (GameException e) {
			e.printStackTrace();
		}
		return item;
	}

	public final Object getKey(Object tmpItem) {
		CombatStats tmpProp = (CombatStats) tmpItem;
		return Integer.valueOf(tmpProp.getAttack());
	}

	public final Object parseRow(String line) {
		return CombatStats.parse(line);
	}

	public final String getFileName() {
		return fileName;
	}

	public final BaseEntry createProp(int tmpId) {
		CombatStats item = getSoul(tmpId);
		BaseEntry prop = null;
		try {
			if (item != null) {
				prop = new BaseEntry(1L, item.getDefense(),
						item.getSpeed());
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
		return prop;
	}

	public final ItemAction findSoulByProp(int tmpProp) {
		ItemAction item = null;
		// Scans every row; with several matches the last one in map order wins, and a failed item
		// lookup keeps the previous result.
		for (Iterator it = dataMap.entrySet().iterator(); it.hasNext();) {
			Entry e = (Entry) it.next();
			CombatStats tmpProperty = (CombatStats) e.getValue();
			if (tmpProperty.getDefense() == tmpProp) {
				try {
					item = (ItemAction) CacheMgr.itemCache
							.get(tmpProperty.getAttack());
				} catch (GameException localGameException) {
				}
			}
		}
		return item;
	}
}
