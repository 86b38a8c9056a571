package com.branelia.kf7.cache;

import com.branelia.kf7.model.Officer;

import java.util.Comparator;

/**
 * Orders by rank first, then end time, then exp, highest value first at each step.
 */
final class PriorityComparator implements Comparator {
    final HeroEntryManager owner;

    PriorityComparator(HeroEntryManager owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        Officer h1 = (Officer) obj1;
        Officer h2 = (Officer) obj2;
        if (h1.getRank() == h2.getRank()) {
            if (h1.getEndTime() == h2.getEndTime()) {
                return h2.getExp() - h1.getExp();
            }
            return h2.getEndTime() - h1.getEndTime();
        }
        return h2.getRank() - h1.getRank();
    }
}
