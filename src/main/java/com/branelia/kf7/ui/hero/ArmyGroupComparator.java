/*
 * Sorts NamedGroup objects in ascending order of type, which EnemyInfoPage uses to order its enemy
 * groups.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.NamedGroup;

import java.util.Comparator;

final class ArmyGroupComparator implements Comparator {

	final EnemyInfoPage page;

	  ArmyGroupComparator(EnemyInfoPage page) {
		this.page = page;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		NamedGroup g1 = (NamedGroup) o1;
		NamedGroup g2 = (NamedGroup) o2;
		// Types 1 and 3 give -2, so the lower type sorts first.
		return g1.getType() - g2.getType();
	}
}
