/*
 * Holds honor_rank.csv bands grouped by honor id, each band an inclusive min..max value range
 * mapped to an item id. findAction turns a value into the item of its band, and isAboveMax tells
 * whether a value lies past the highest max of every band; the order within a group is 0 for all
 * rows.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.HonorRank;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

public final class HonorRankTable extends CsvPropLoader {

	/**
	 * Returns the ItemAction from the item cache for the first band of the group whose range holds
	 * value, or null when no band matches.
	 */
	public final ItemAction findAction(int honorId, int value) {
		for (Iterator it = getGroup(honorId).iterator(); it.hasNext();) {
			HonorRank hr = (HonorRank) it.next();
			if (value >= hr.getMin() && value <= hr.getMax())
				try {
					return (ItemAction) CacheMgr.itemCache.get(hr.getItemId());
				} catch (GameException e) {
					// A failed item lookup ends the search with null instead of trying later
					// bands.
					return null;
				}

		}
		return null;
	}

	public final Object parseRow(String row) {
		StringBuilder sb = new StringBuilder(row);
		HonorRank scoreRank = new HonorRank();
		scoreRank.setHonorId(ArmyText.readInt(sb));
		scoreRank.setMin(ArmyText.readInt(sb));
		scoreRank.setMax(ArmyText.readInt(sb));
		scoreRank.setItemId(ArmyText.readInt(sb));
		return scoreRank;
	}

	public final String getFileName() {
		return "honor_rank.csv";
	}

	public final long getKey(Object val) {
		return ((HonorRank) val).getHonorId();
	}

	public final long getOrder(Object val) {
		return 0;
	}

	public final boolean isAboveMax(int honorId, int value) {
		// Because max starts at 0, an honor id with no bands treats any positive value as above
		// max.
		int max = 0;
		for (Iterator it = getGroup(honorId).iterator(); it.hasNext();) {
			HonorRank hr = (HonorRank) it.next();
			max = hr.getMax() > max ? hr.getMax() : max;
		}
		if (value > max)
			return true;
		else
			return false;
	}
}
