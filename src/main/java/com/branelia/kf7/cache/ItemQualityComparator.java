/*
 * Orders ItemAction entries ascending by quality, for PropItemTable.getQualityItems; equal
 * qualities compare as 0 and keep their relative order under Collections.sort.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.ItemAction;

import java.util.Comparator;

final class ItemQualityComparator implements Comparator {
	final PropItemTable owner;

	ItemQualityComparator(PropItemTable itemtable) {
		owner = itemtable;
	}

	public final int compare(Object arg0, Object arg1) {
		ItemAction a1 = (ItemAction) arg0;
		ItemAction a2 = (ItemAction) arg1;
		return a1.getQuality() - a2.getQuality();
	}

}
