/*
 * Orders SlotInfo2 entries by level, highest first, and at equal level by count, highest first:
 * level 3 count 1 sorts before level 2 count 9.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.SlotInfo2;

import java.util.Comparator;

final class SlotInfoComparator implements Comparator {
	public final int compare(Object arg0, Object arg1) {
		SlotInfo2 info1 = (SlotInfo2) arg0;
		SlotInfo2 info2 = (SlotInfo2) arg1;
		if (info1.getLevel() == info2.getLevel())
			return info2.getCount() - info1.getCount();
		else
			return info2.getLevel() - info1.getLevel();
	}
}
