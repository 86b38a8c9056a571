/*
 * Sorts officers by descending rank. compare returns the second rank minus the first, so ranks 5
 * and 3 give −2 and 5 sorts first.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.Officer;

import java.util.Comparator;

final class GeneralRankComparator implements Comparator {

    final RebirthGeneralPage  page;

    GeneralRankComparator(RebirthGeneralPage p) {
        page = p;
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        Officer i1 = (Officer) o1;
        Officer i2 = (Officer) o2;
        return i2.getRank() - i1.getRank();
    }
}
