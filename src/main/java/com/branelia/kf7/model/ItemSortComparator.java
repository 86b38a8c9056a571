/*
 * Compares Integer ids for ItemBag.getSortedIds and asks the bag's ShopRule on every call. The
 * bag's info must therefore be non-null and the list must hold only Integer values.
 */
package com.branelia.kf7.model;

import java.util.Comparator;

final class ItemSortComparator implements Comparator {
	final ItemBag bag;

	ItemSortComparator(ItemBag bag) {
		this.bag = bag;
	}

	// 先按 isEntryUnlocked，再按 isEntryActive，最后按编号升序
	@Override
	public final int compare(Object first, Object second) {
		// Ties are broken by subtraction: for unlocked, active ids 7 and 3 the result is 7-3=4, so
		// 3 sorts first. This assumes the difference fits in an int.
		int v = -1;
		Integer i1 = (Integer) first;
		Integer i2 = (Integer) second;
		if (bag.info.isEntryUnlocked(i1.intValue()) && !bag.info.isEntryUnlocked(i2.intValue()))
			v = -1;
		else if (!bag.info.isEntryUnlocked(i1.intValue()) && bag.info.isEntryUnlocked(i2.intValue()))
			v = 1;
		else if (bag.info.isEntryUnlocked(i1.intValue()) && bag.info.isEntryUnlocked(i2.intValue()))
			v = bag.info.isEntryActive(i1.intValue()) == bag.info.isEntryActive(i2.intValue())
					? i1.intValue() - i2.intValue()
					: (bag.info.isEntryActive(i1.intValue()) ? -1 : 1);
		else if (bag.info.isEntryActive(i1.intValue())
				&& !bag.info.isEntryActive(i2.intValue()))
			v = -1;
		else if (!bag.info.isEntryActive(i1.intValue())
				&& bag.info.isEntryActive(i2.intValue()))
			v = 1;
		else if (bag.info.isEntryActive(i1.intValue())
				&& bag.info.isEntryActive(i2.intValue()))
			v = i1.intValue() - i2.intValue();
		else
			v = i1.intValue() - i2.intValue();
		return v;
	}
}
