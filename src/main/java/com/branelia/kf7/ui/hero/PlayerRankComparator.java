/*
 * Sorts blacklist entries ascending by hero value. compare returns the first value minus the
 * second, so 3 and 7 give −4 and 3 sorts first.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.BlackListEntry;

import java.util.Comparator;

final class PlayerRankComparator implements Comparator {

    final PlayerSelectPage  page;

    PlayerRankComparator(PlayerSelectPage p) {
        page = p;
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        BlackListEntry i1 = (BlackListEntry)o1;
        BlackListEntry i2 = (BlackListEntry)o2;
        return i1.getHero().getValue() - i2.getHero().getValue();
    }
}
