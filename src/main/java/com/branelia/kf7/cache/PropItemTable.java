/*
 * Holds prop_item.csv rows as ItemAction values keyed by item id. Loading also buckets every item
 * by its level in itemsByLevel, and getQualityItems returns the items that have a quality, sorted
 * by it. The parser reads a fixed 22-column layout in order, so a column change in the file needs
 * the same change here.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PropItemTable extends CsvPropTable {
	/**
	 * Maps an Integer level to the list of items of that level; filled by load after the base
	 * table is read.
	 */
	private HashMap itemsByLevel = new HashMap();

	@Override
	public final Object getKey(Object val) {
		return ((ItemAction) val).getId();
	}

	@Override
	public final Object parseRow(String row) {
		ItemAction item = new ItemAction();
		StringBuilder sb = new StringBuilder(row);
		item.setId(ArmyText.readInt(sb));
		item.setIconName(ArmyText.readString(sb));
		item.setDescription(ArmyText.readString(sb));
		// Tier is the one column read as a short.
		item.setTier(ArmyText.readShort(sb));
		item.setBaseCost(ArmyText.readInt(sb));
		item.setHint(ArmyText.readString(sb));
		item.setDiscountCost(ArmyText.readInt(sb));
		item.setPrice(ArmyText.readInt(sb));
		item.setLevel(ArmyText.readInt(sb));
		item.setMaxStack(ArmyText.readInt(sb));
		item.setSubtitle(ArmyText.readString(sb));
		item.setCount(ArmyText.readInt(sb));
		item.setActionType(ArmyText.readInt(sb));
		item.setSortOrder(ArmyText.readInt(sb));
		item.setWeight(ArmyText.readInt(sb));
		item.setBound(ArmyText.readInt(sb));
		item.setRequiredLevel(ArmyText.readInt(sb));
		item.setRequiredLevelValue(ArmyText.readInt(sb));
		item.setUnlockLevel(ArmyText.readInt(sb));
		item.setName(ArmyText.readString(sb));
		item.setRank(ArmyText.readInt(sb));
		item.setQuality(ArmyText.readInt(sb));
		return item;
	}

	@Override
	public final String getFileName() {
		return "prop_item.csv";
	}

	public final List getQualityItems() {
		List list = new ArrayList();
		// Reads dataMap as it stands, so items appear only once load has filled it.
		Map map = dataMap;
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			ItemAction item = (ItemAction) entry.getValue();
			if (item.hasQuality())
				list.add(item);
		}
		// Ascending quality; equal qualities keep the map's iteration order.
		Collections.sort(list, new ItemQualityComparator(this));
		return list;
	}

	@Override
	public final void load() throws GameException {
		// The base load fills dataMap first; the loop then groups those same item objects by
		// level.
		super.load();
		for (Iterator it = dataMap.keySet().iterator(); it.hasNext();) {
			Object key = it.next();
			ItemAction item = (ItemAction) dataMap.get(key);
			int level = item.getLevel();
			// A level seen for the first time gets a new list before the item is added.
			if (!itemsByLevel.containsKey(level))
				itemsByLevel.put(level, new ArrayList());
			((List) itemsByLevel.get(level)).add(item);
		}
	}
}
