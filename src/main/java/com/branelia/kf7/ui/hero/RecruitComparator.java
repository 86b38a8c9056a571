/*
 * Orders SoldierEntry objects ascending by the difference of their getOrder values;
 * RecruitFragment.loadData uses it to sort the entries it builds.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.SoldierEntry;

import java.util.Comparator;

final class RecruitComparator implements Comparator {

    final RecruitFragment screen;

    RecruitComparator(RecruitFragment screen) {
        this.screen = screen;
    }

    @Override
    public int compare(Object object1, Object object2) {
        SoldierEntry se1 = (SoldierEntry) object1;
        SoldierEntry se2 = (SoldierEntry) object2;
        return se1.getOrder() - se2.getOrder();
    }

}
