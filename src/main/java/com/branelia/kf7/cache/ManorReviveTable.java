/*
 * Computes manor revive bonuses from manor_revive.csv rows and the territory's stock items, and
 * reads revive settings from the level cache. Each row covers a level range for one item id held
 * in its cap column; reviveBonus finds the row for a stock item, and bonusOf and totalBonus round
 * its result up to whole units. Rows are grouped and ordered by that item id, so labelOf reads the
 * first row of an id's group. cityBonus and getCooldown read GameSession's city state rather than
 * this table.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.ManorRevive;
import com.branelia.kf7.util.ArmyText;

import android.util.FloatMath;

import java.util.Iterator;
import java.util.List;

public final class ManorReviveTable extends LazyCsvLoader {
	private float reviveBonus(int level, ArmItem item) {
		int itemType = item.getId();
		// rows is read directly below, bypassing getGroup and find, so the lazy load has to be
		// triggered here.
		ensureLoaded();
		ManorRevive record = null;
		ManorRevive r2;
		for (Iterator it = rows.iterator(); it.hasNext();) {
			r2 = (ManorRevive) it.next();
			// The first row whose inclusive lv..exp range holds level and whose cap equals the
			// item id wins; later overlapping rows are ignored.
			if (level >= r2.getLv() && level <= r2.getExp()
					&& r2.getCap() == itemType) {
				record = r2;
				break;
			}
		}
		if (record == null)
			return 0.0F;
		else {
			// Scales by one ten-thousandth per stock unit: hp 2500 with count 3 gives 7500 / 10000
			// = 0.75.
			return record.getHp() * item.getCount()
			/ 10000F;
		}
	}

	public static int cityBonus(Building building) {
		BuildingHolder slot = GameSession.cityInfo.findSlotByType(building);
		// A missing slot or building counts as level 0, which yields no bonus.
		int level = slot == null || slot.getBuilding() == null ? 0 : slot.getBuilding().getLevel();
		if (level == 0)
			return 0;
		else
			return level - GameContext.getBaseLevel();
	}

	public final int totalBonus(int level) {
		List items = GameSession.territoryData.getStock();
		if (items == null || items.size() == 0) {
			return 0;
		} else {
			int total = 0;
			ArmItem item;
			// The update clause adds each item's bonus after the body reads it, rounding every
			// item up on its own: two items of 0.75 give 1 + 1 = 2, not ceil(1.5).
			for (Iterator it = GameSession.territoryData.getStock().iterator(); it
					.hasNext(); total = total
					+ (int) FloatMath.ceil(reviveBonus(level, item))) {
				item = (ArmItem) it.next();
			}

			return total;
		}
	}

	public final int bonusOf(int level, int itemType) {
		List items = GameSession.territoryData.getStock();
		if (items == null || items.size() == 0)
			return 0;
		
		// Returns the rounded bonus of the first stock item whose id equals itemType, or 0 when no
		// item does.
		Iterator it = GameSession.territoryData.getStock().iterator();
		ArmItem item;
		do {
			if (!it.hasNext())
				return 0;
			item = (ArmItem) it.next();
		} while (itemType != item.getId());
		return (int) FloatMath.ceil(reviveBonus(level, item));
	}

	@Override
	public final Object parseRow(String row) {
		StringBuilder sb = new StringBuilder(row);
		ManorRevive record = new ManorRevive();
		record.setLv(ArmyText.readInt(sb));
		record.setExp(ArmyText.readInt(sb));
		record.setCap(ArmyText.readInt(sb));
		record.setCd(ArmyText.readInt(sb));
		record.setHp(ArmyText.readInt(sb));
		record.setLabel(ArmyText.readString(sb));
		return record;
	}

	@Override
	public final String getFileName() {
		return "manor_revive.csv";
	}

	@Override
	public final long getKey(Object val) {
		// Keying by cap lets getGroup and labelOf look rows up by item id.
		return ((ManorRevive) val).getCap();
	}

	public final String labelOf(int reviveType) {

		List list = getGroup(reviveType);
		// An id without rows gets an empty label.
		if (list == null || list.size() == 0) {
			return "";
		} else {
			ManorRevive r = (ManorRevive) list.get(0);
			return r.getLabel();
		}
	}

	@Override
	public final long getOrder(Object val) {
		return ((ManorRevive) val).getCap();
	}

	/**
	 * The souls of a manor's grave and the souls a revive needs: the bonus of its troops at the
	 * manor's level (totalBonus), and game setting 1431, column 1.
	 */
	public final int[] getSoulCount(Building manor) {
		return new int[] { totalBonus(manor.getLevel()),
				CacheMgr.levelCache.getValue(1431, 1) };
	}

	/**
	 * Seconds until the manor may revive again: the REVIVE_CD status of the city's slot that holds
	 * it started at getReviveCd and lasts game setting 1431, column 3; 0 without that status.
	 */
	public final int getCooldown(Building manor) {
		BuildingHolder slot = GameSession.cityInfo.findSlotByType(manor);
		int start = slot == null ? 0 : GameSession.cityInfo.getReviveCd(slot.getId());
		if (start == 0) {
			return 0;
		}
		// Start 1000, a setting of 600 and server time 1300 leave 300 seconds; past the end the
		// result stays 0.
		int left = start + CacheMgr.levelCache.getValue(1431, 3)
				- GameContext.getServerTimeSeconds();
		return left > 0 ? left : 0;
	}

	/**
	 * The ingots a revive costs at the building of that id: game setting 1431, column 2, the same
	 * for every manor.
	 */
	public final int getReviveCost(int buildingId) {
		return CacheMgr.levelCache.getValue(1431, 2);
	}

}
