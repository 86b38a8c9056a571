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

/**
 * Item table from prop_item.csv keyed by id, with a second index by level.
 */
public final class PropItemTable extends CsvPropTable {
	private HashMap itemsByLevel = new HashMap();

	@Override
	public final Object getKey(Object val) {
		return ((ItemAction) val).getId();
	}

	@Override
	public final Object parseRow(String row) {
		ItemAction item = new ItemAction();
		StringBuilder sb = new StringBuilder(row);
		item.setId(ArmyText.nextInt(sb));
		item.setTitle(ArmyText.nextValue(sb));
		item.setIcon(ArmyText.nextValue(sb));
		item.setTier(ArmyText.nextString(sb));
		item.setBaseCost(ArmyText.nextInt(sb));
		item.setHint(ArmyText.nextInt(sb));
		item.setDiscountCost(ArmyText.nextInt(sb));
		item.setPrice(ArmyText.nextString(sb));
		item.setLevel(ArmyText.nextString(sb));
		item.setMaxStack(ArmyText.nextInt(sb));
		item.setCostDesc(ArmyText.nextString(sb));
		item.setCount(ArmyText.nextString(sb));
		item.setActionType(ArmyText.nextInt(sb));
		item.setSortOrder(ArmyText.nextInt(sb));
		item.setWeight(ArmyText.nextInt(sb));
		item.setBound(ArmyText.nextInt(sb));
		item.setRequiredLevel(ArmyText.nextInt(sb));
		item.setRequiredLevelValue(ArmyText.nextInt(sb));
		item.setUnlockLevel(ArmyText.nextInt(sb));
		item.setName(ArmyText.nextValue(sb));
		item.setRank(ArmyText.nextInt(sb));
		item.setQuality(ArmyText.nextInt(sb));
		return item;
	}

	@Override
	public final String getFileName() {
		return "prop_item.csv";
	}

	/**
	 * Only items with a quality, sorted by quality ascending.
	 */
	public final List getQualityItems() {
		List list = new ArrayList();
		Map map = dataMap;
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			ItemAction item = (ItemAction) entry.getValue();
			if (item.hasQuality())
				list.add(item);
		}
		Collections.sort(list, new ItemQualityComparator(this));
		return list;
	}

	@Override
	public final void load() throws GameException {
		super.load();
		for (Iterator it = dataMap.keySet().iterator(); it.hasNext();) {
			Object key = it.next();
			ItemAction item = (ItemAction) dataMap.get(key);
			int level = item.getLevel();
			if (!itemsByLevel.containsKey(level))
				itemsByLevel.put(level, new ArrayList());
			((List) itemsByLevel.get(level)).add(item);
		}
	}
}
