package com.branelia.kf7.ui.hero;

import java.util.Comparator;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.ProgressTracker;

/**
 * For SweepPage it sorts trackers ascending by their source's order. For example, orders 3 and 5
 * give -2, so 3 comes first. For EvolveChecker it sorts heroes.
 */
final class ArmyOrderComparator implements Comparator {

	final SweepPage owner;
	final EvolveChecker checker;
	
	ArmyOrderComparator(SweepPage owner) {
		this.owner = owner;
		this.checker = null;
	}

	ArmyOrderComparator(EvolveChecker owner) {
		this.owner = null;
		this.checker = owner;
	}
	
	@Override
	public final int compare(Object lhs, Object rhs) {
		if (checker != null) {
			return compareHeroes(lhs, rhs);
		}
		ProgressTracker e = (ProgressTracker) lhs;
		ProgressTracker ee = (ProgressTracker) rhs;
		// arms are ordered by their id
		return e.getSource().getId() - ee.getSource().getId();
	}

    /**
     * Order: evolvable before not evolvable, then higher star value, then higher level within the
     * same star. A negative result puts h1 first.
     */
    private static int compareHeroes(Object o1, Object o2) {
        Officer h1 = (Officer) o1;
        Officer h2 = (Officer) o2;
        if (EvolveChecker.isEvolvable(h1) && !EvolveChecker.isEvolvable(h2))
            return -1;
        if (!EvolveChecker.isEvolvable(h1) && EvolveChecker.isEvolvable(h2))
            return 1;
        if (h1.getStar().getValue() == h2.getStar().getValue())
            return h2.getLevel() - h1.getLevel();

        return h2.getStar().getValue() - h1.getStar().getValue();
    }
}
