/*
 * BuildingDialog variant for a fief's army building. showUpgrade must run first because it sets
 * upgradeInfo, which getHolder, refresh and getDescription all read. Each button becomes a
 * ProduceClickListener. The description becomes an hourly output line when the shown building has
 * the fief's building type.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmyProduce;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.Counts;
import com.branelia.kf7.model.Reward3;

public final class ProduceDialog extends BuildingDialog {

    Army upgradeInfo;

    /**
     * Applies this building's produce rate to a count found for the building of type 5240, keyed
     * by produce type plus 51; e.g. a count of 200 at rate 150 gives "300 " plus the reward name.
     * Returns empty when a lookup misses or throws GameException.
     */
    private String productionText() {
        try {
            ArmyProduce armyProduce = CacheMgr.armyProduceCache.getById(building.getId());
            BuildingHolder holder = GameSession.cityInfo.findByType(5240);
            if (holder != null && holder.getBuilding() != null) {
                Building building = holder.getBuilding();
                Counts cnt = CacheMgr.countsCache.search(building.getId(),
                        armyProduce.getType() + 51);
                if (cnt != null) {
                    return (int) (cnt.getCount() * armyProduce.getRate() / 100f) + " "
                            + Reward3.getName(armyProduce.getType());
                }
            }
        } catch (GameException e) {
        }
        return "";
    }

    @Override
    protected View.OnClickListener createButtonListener(int idx) {
        return new ProduceClickListener(this, idx);
    }

    public void showUpgrade(Building building, Army info) {
        upgradeInfo = info;
        // holder is the inherited field; a fief with a formation is titled as an upgrade of its
        // building, otherwise as a purchase of the given building.
        holder = upgradeInfo.getFormation();
        if (holder != null) {
            initDialog("升级"+holder.getBuilding().getName());
        } else {
            initDialog("购买" + building.getName());
        }

        open(building);
    }

    @Override
    protected String getDescription(Building building) {
        String ret = productionText();
        // ret is never null here, so in practice this check only rules out a blank result.
        if (building.getType() == upgradeInfo.getCityInfo().getBuildingType()
                && ret != null && ret.trim().length() != 0) {
            return "每小时产出 " + ret + "（最大不超过资源点产能上限）<br>（需手动前往收获）";
        } else {
            return building.getDesc();
        }
    }

    /**
     * A fief that holds its building offers to speed its production up.
     */
    @Override
    void refresh() {
        super.refresh();
        if (upgradeInfo.getFormation() != null) {
            setButton(2, "加速", new SpeedUpClickListener(this));
        }
    }

    @Override
    protected BuildingHolder getHolder() {
        return upgradeInfo.getFormation();
    }

}
