package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.Record2;
import com.branelia.kf7.util.ArmyText;

import android.util.FloatMath;

import java.util.Iterator;
import java.util.List;

public final class ManorReviveTable extends LazyCsvLoader {
	/**
	 * Uses the first record whose [lv, exp] range holds level and whose cap equals the item type.
	 * The product is divided in float, so hp 500 and count 3 give 0.15.
	 */
	private float reviveBonus(int level, ArmItem item) {
		int itemType = item.getType();
		ensureLoaded();
		Record2 record = null;
		Record2 r2;
		for (Iterator it = dataList.iterator(); it.hasNext();) {
			r2 = (Record2) it.next();
			if (level >= r2.getLv() && level <= r2.getExp()
					&& r2.getCap() == itemType) {
				record = r2;
				break;
			}
		}
		if (record == null)
			return 0.0F;
		else {
			return record.getHp() * item.getCount()
			/ 10000F;
		}
	}

	/**
	 * A level of 0 gives 0 instead of being offset by the base level.
	 */
	public static int cityBonus(Building building) {
		int level = GameState.cityInfo.getLevel(building.getId());
		if (level == 0)
			return 0;
		else
			return level - GameContext.getBaseLevel();
	}

	/**
	 * Each item's bonus is rounded up before summing, so two items at 0.15 give 2, not 1. No items
	 * gives 0.
	 */
	public final int totalBonus(int level) {
		List items = GameState.territoryData.getItems();
		if (items == null || items.size() == 0) {
			return 0;
		} else {
			int total = 0;
			ArmItem item;
			for (Iterator it = GameState.territoryData.getItems().iterator(); it
					.hasNext(); total = total
					+ (int) FloatMath.ceil(reviveBonus(level, item))) {
				item = (ArmItem) it.next();
			}

			return total;
		}
	}

	/**
	 * Rounded-up bonus of the first item of the given type. Returns 0 when there are no items or
	 * none match.
	 */
	public final int bonusOf(int level, int itemType) {
		List items = GameState.territoryData.getItems();
		if (items == null || items.size() == 0)
			return 0;
		
		Iterator it = GameState.territoryData.getItems().iterator();
		ArmItem item;
		do {
			if (!it.hasNext())
				return 0;
			item = (ArmItem) it.next();
		} while (itemType != item.getType());
		return (int) FloatMath.ceil(reviveBonus(level, item));
	}

	@Override
	public final Object parseRow(String row) {
		StringBuilder sb = new StringBuilder(row);
		Record2 record = new Record2();
		record.setLv(ArmyText.nextInt(sb));
		record.setExp(ArmyText.nextInt(sb));
		record.setCap(ArmyText.nextInt(sb));
		record.setCd(ArmyText.nextInt(sb));
		record.setHp(ArmyText.nextInt(sb));
		record.setLabel(ArmyText.nextString(sb));
		return record;
	}

	@Override
	public final String getFileName() {
		return "manor_revive.csv";
	}

	@Override
	public final long getKey(Object val) {
		return ((Record2) val).getCap();
	}

	/**
	 * Label of the first record for that type. Returns an empty string when the group is empty.
	 */
	public final String labelOf(int reviveType) {

		List list = getGroup(reviveType);
		if (list == null || list.size() == 0) {
			return "";
		} else {
			Record2 r = (Record2) list.get(0);
			return r.getLabel();
		}
	}

	@Override
	public final long getOrder(Object val) {
		return ((Record2) val).getCap();
	}

}
