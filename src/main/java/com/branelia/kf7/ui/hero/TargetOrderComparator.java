/*
 * Sorts quest targets by getAmount ascending for MissionDetailPanel. A target with amount 2
 * precedes one with amount 5, since 2-5 = -3.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.QuestReward;

import java.util.Comparator;

final class TargetOrderComparator implements Comparator {
    final MissionDetailPanel panel;

    TargetOrderComparator(MissionDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        QuestReward r1 = (QuestReward) t1;
        QuestReward r2 = (QuestReward) t2;

        return r1.getAmount() - r2.getAmount();
    }
}
