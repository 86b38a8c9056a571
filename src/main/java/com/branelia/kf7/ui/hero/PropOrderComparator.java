/*
 * Orders arm properties by ascending sort order for the rows of the enhance page.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.ArmProp;

import java.util.Comparator;

final class PropOrderComparator implements Comparator {
	final ArmEnhancePage page;
	
	PropOrderComparator(ArmEnhancePage page) {
		this.page = page;
	}

	public final int compare(Object o1, Object o2) {
		ArmProp pc1 = (ArmProp) o1;
		ArmProp pc2 = (ArmProp) o2;
		// Example: sort orders 3 and 5 give -2, so the first property comes before the second.
		return pc1.getSortOrder() - pc2.getSortOrder();
	}
}
