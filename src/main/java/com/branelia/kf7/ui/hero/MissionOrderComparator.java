/*
 * Orders tasks for the mission list: completed tasks come before unfinished ones. Two unfinished
 * tasks with different quest levels put the higher level first. For unfinished levels 5 and 3,
 * compare returns 3-5 = -2, so level 5 sorts first. All other pairs, including two completed
 * tasks, sort by quest reward ascending.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.QuestProgress;

import java.util.Comparator;

final class MissionOrderComparator implements Comparator {
    final MissionListPanel panel;

    MissionOrderComparator(MissionListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        QuestProgress task1 = (QuestProgress) t1;
        QuestProgress task2 = (QuestProgress) t2;

        if (task1.isCompleted() && !task2.isCompleted()) {
            return -1;
        } else if (!task1.isCompleted() && task2.isCompleted()) {
            return 1;
        } else if (!task1.isCompleted() && !task2.isCompleted()) {
            if (task2.getQuest().getLevel() != task1.getQuest().getLevel()) {
                return task2.getQuest().getLevel() - task1.getQuest().getLevel();
            }
        }

        return task1.getQuest().getReward()
                - task2.getQuest().getReward();
    }
}
