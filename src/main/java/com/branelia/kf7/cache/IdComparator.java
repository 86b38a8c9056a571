/*
 * Orders ArmyItem objects by ascending id, the difference of the two ids giving the sign.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.ArmItem;

import java.util.Comparator;

final class IdComparator implements Comparator {

    public final int compare(Object a, Object b) {
        ArmItem one = (ArmItem) a;
        ArmItem two = (ArmItem) b;
        return one.getId() - two.getId();
    }
}
