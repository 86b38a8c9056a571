/*
 * Orders HolyInfo entries ascending by sort order, for ShopRule.listByType; compare reads only the
 * two entries, so equal sort orders give 0.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.HolyInfo;

import java.util.Comparator;

final class FiefRankComparator implements Comparator {
	final ShopRule shopRule;

	FiefRankComparator(ShopRule shoprule) {
		shopRule = shoprule;

	}

	public final int compare(Object arg0, Object arg1) {
		HolyInfo h1 = (HolyInfo) arg0;
		HolyInfo h2 = (HolyInfo) arg1;
		return h1.getSortOrder() - h2.getSortOrder();
	}

}
