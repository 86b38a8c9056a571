package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemCount;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

/**
 * The tiers a player or a city belongs to (CacheMgr.itemCountCache): ItemCount rows of tier.csv,
 * keyed by id. Columns in this order: id, label (the country's name), amount (the target that
 * stands for it).
 */
public final class TierTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ItemCount) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		ItemCount tier = new ItemCount();
		StringBuilder sb = new StringBuilder(line);
		tier.setId(ArmyText.readInt(sb));
		tier.setLabel(ArmyText.readString(sb));
		tier.setAmount(ArmyText.readInt(sb));
		return tier;
	}

	@Override
	public final String getFileName() {
		return "tier.csv";
	}

	/**
	 * The tier of that id, or null.
	 */
	public final ItemCount getByTier(int id) {
		return (ItemCount) dataMap.get(Integer.valueOf(id));
	}

	/**
	 * The first tier, in file order, that the target stands for, or null.
	 */
	public final ItemCount getByTarget(int targetId) {
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			ItemCount tier = (ItemCount) it.next();
			if (tier.getAmount() == targetId) {
				return tier;
			}
		}
		return null;
	}
}
