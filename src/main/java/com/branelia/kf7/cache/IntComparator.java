/*
 * Sorts Integer values ascending, for ShopRule's zone and type lists; compare reads only its two
 * arguments.
 */
package com.branelia.kf7.cache;

import java.util.Comparator;

final class IntComparator implements Comparator {
	final ShopRule shopRule;

	IntComparator(ShopRule shoprule) {
		shopRule = shoprule;

	}

	public final int compare(Object arg0, Object arg1) {
		Integer i1 = (Integer) arg0;
		Integer i2 = (Integer) arg1;
		return i1.intValue() - i2.intValue();
	}
}
