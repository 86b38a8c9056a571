package com.branelia.kf7.ui.hero;

import java.util.Comparator;
import com.branelia.kf7.model.ProgressTracker;

/**
 * Sorts trackers ascending by their source's order. For example, orders 3 and 5 give -2, so 3
 * comes first.
 */
final class ArmyOrderComparator implements Comparator {

	final SweepPage owner;
	
	ArmyOrderComparator(SweepPage owner) {
		this.owner = owner;
	}
	
	@Override
	public final int compare(Object lhs, Object rhs) {
		ProgressTracker e = (ProgressTracker) lhs;
		ProgressTracker ee = (ProgressTracker) rhs;
		return e.getSource().getOrder() - ee.getSource().getOrder();
	}

}
