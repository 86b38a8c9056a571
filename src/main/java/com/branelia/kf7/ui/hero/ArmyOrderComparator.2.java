package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.Officer;

import java.util.Comparator;

final class ArmyOrderComparator implements Comparator {
    final EvolveChecker owner;

    ArmyOrderComparator(EvolveChecker owner) {
        this.owner = owner;
    }

    /**
     * Order: evolvable before not evolvable, then higher star value, then higher level within the
     * same star. A negative result puts h1 first.
     */
    @Override
    public final int compare(Object o1, Object o2) {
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
