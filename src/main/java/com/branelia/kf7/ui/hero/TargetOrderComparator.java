package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.Reward2;

import java.util.Comparator;

final class TargetOrderComparator implements Comparator {
    final MissionDetailPanel panel;

    TargetOrderComparator(MissionDetailPanel panel) {
        this.panel = panel;
    }

    /**
     * Ascending by getAmount(), so a target with amount 2 sorts before one with amount 5.
     */
    @Override
    public final int compare(Object t1, Object t2) {
        Reward2 r1 = (Reward2) t1;
        Reward2 r2 = (Reward2) t2;

        return r1.getAmount() - r2.getAmount();
    }
}
