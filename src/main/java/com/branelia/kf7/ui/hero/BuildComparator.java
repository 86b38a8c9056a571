/*
 * Orders BuildingType objects ascending by the difference of their getSequence values;
 * BuildFragment uses it to sort the building types before listing them.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.BuildingType;

import java.util.Comparator;

final class BuildComparator implements Comparator {

    final BuildFragment owner;

    BuildComparator(BuildFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object object1, Object object2) {
        BuildingType bt1 = (BuildingType) object1;
        BuildingType bt2 = (BuildingType) object2;
        return bt1.getSequence() - bt2.getSequence();
    }

}
