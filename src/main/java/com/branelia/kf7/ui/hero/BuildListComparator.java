/*
 * Orders Building objects for the building list in three tiers. Buildings the city holds at their
 * top level go last. Among the rest, buildings whose upgrade or build condition is met go first.
 * Remaining ties fall to ascending level. All state is read from GameSession.cityInfo, so the
 * order follows the current city.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;

import java.util.Comparator;

final class BuildListComparator implements Comparator {

    final BuildListFragment owner;

    BuildListComparator(BuildListFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object object1, Object object2) {
        Building b1 = (Building) object1;
        Building b2 = (Building) object2;
        // 已拥有且没有下一级的建筑排在后面
        BuildingHolder holder1 = GameSession.cityInfo.findSlotByType(b1);
        // A building counts as finished only when the city has a slot of its type and that slot's
        // building has no next level; a building the city does not hold is never finished.
        boolean isFinished1 = holder1 != null && holder1.getBuilding().getNextLevel() == null;
        BuildingHolder holder2 = GameSession.cityInfo.findSlotByType(b2);
        boolean isFinished2 = holder2 != null && holder2.getBuilding().getNextLevel() == null;
        if (!isFinished1 && isFinished2) {
            return -1;
        } else if (isFinished1 && !isFinished2) {
            return 1;
        }
        // 可升级的建筑排在前面
        boolean canBuild1 = BuildListFragment.getCanUpgradeState(b1);
        // Uses the same check the list page exposes: the next level's condition for owned
        // buildings, the building's own condition otherwise.
        boolean canBuild2 = BuildListFragment.getCanUpgradeState(b2);
        if (canBuild1 && !canBuild2) {
            return -1;
        } else if (!canBuild1 && canBuild2) {
            return 1;
        }
        // 按建造等级排序
        return b1.getLevel() - b2.getLevel();
    }

}
