/*
 * Orders Officer objects by getExp, highest first: with exp 50 and 80 it returns 80 − 50 = 30, so
 * the second sorts first.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.Officer;

import java.util.Comparator;

final class AmountComparator implements Comparator {
    final HeroEntryManager owner;

    AmountComparator(HeroEntryManager owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((Officer) obj2).getExp() - ((Officer) obj1).getExp();
    }
}
