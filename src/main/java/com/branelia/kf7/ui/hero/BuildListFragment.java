/*
 * Shows the buildings of one building type, chosen through setBuildState, in a framed list page.
 * On each show it takes that type's buildings from the cache and drops level-0 entries. Where one
 * of the city's slots matches a building, the slot's building is used in its place. The result is
 * sorted with BuildListComparator, and the asset header is refreshed. getCanUpgradeState is shared
 * with the comparator to decide whether a building's next step can be taken.
 */
package com.branelia.kf7.ui.hero;

import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.BuildingRules;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.BuildingType;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.ui.list.BuildingLineAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 建筑列表Page
 */
public final class BuildListFragment extends FrameListPage {

    /**
     * Set by setBuildState; show reads its id, so show cannot run until this has been set.
     */
    private BuildingType buildState;

    @Override
    protected void initView() {
        adapter = new BuildingLineAdapter();
        initFrame("建筑列表");
        setUpInfo(R.layout.user_info_head);
    }

    @Override
    protected ItemListAdapter createAdapter() {
        return adapter;
    }

    @Override
    public void show() {
        super.show();
        // Clearing first means each show replaces the previous items instead of appending to them.
        adapter.clearItems();
        // 根据类型加载建筑
        short type = buildState.getId();
        List<Building> list = new ArrayList<Building>();
        new ArrayList<Building>();
        List<Building> buildings = CacheMgr.buildingCache.getByType(type);
        List<BuildingHolder> holders = new ArrayList<BuildingHolder>();
        // Copies the city's slots only when there are any; with no city or no slots the holders
        // list stays empty and every kept building comes from the cache.
        if (GameSession.cityInfo != null && !GameSession.cityInfo.getSlots().isEmpty()) {
            holders.addAll(GameSession.cityInfo.getSlots());
        }
        for (Building building : buildings) {
            // Buildings at level 0 are left out of the list entirely.
            if (building.getLevel() != 0) {
                // 已拥有的建筑优先使用城市中的数据
                boolean found = false;
                for (int i = 0; i < holders.size(); i++) {
                    // The first slot whose building matches wins, and its building object,
                    // carrying the city's own state, replaces the cached one; the cached building
                    // is used only when no slot matches.
                    if (building.matches(holders.get(i).getBuilding())) {
                        list.add(holders.get(i).getBuilding());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    list.add(building);
                }
            }
        }
        Collections.sort(list, new BuildListComparator(this));
        adapter.addItems(list);
        adapter.notifyDataSetChanged();

        ViewGroup rootView = this.rootView;
        // The same four asset pairs as on the build page, in the same order.
        List<Size> infos = new ArrayList<Size>();
        Size moneyItem = new Size();
        moneyItem.setWidth(1);
        moneyItem.setHeight(GameSession.player.getMoney());
        infos.add(moneyItem);
        Size stockItem = new Size();
        stockItem.setWidth(5);
        stockItem.setHeight(GameSession.cityInfo.getOutputNow());
        infos.add(stockItem);
        Size rmbItem = new Size();
        rmbItem.setWidth(2);
        rmbItem.setHeight(GameSession.player.getCurrency());
        infos.add(rmbItem);
        Size countItem = new Size();
        countItem.setWidth(4);
        countItem.setHeight(GameSession.player.getStoreCount());
        infos.add(countItem);
        ViewUtil.setAssets(rootView, infos, true, GameSession.player);
    }

    /**
     * 获取建筑的可升级状态
     */
    static boolean getCanUpgradeState(Building build) {
        // For a building the city holds, the check is on the slot's next level, and a top-level
        // building (no next level) is never upgradable. For one it does not hold, the check is on
        // the building itself, that is, whether it can be built.
        BuildingHolder buildingHolder = GameSession.cityInfo.findSlotByType(build);
        boolean canUpgradeBuild;
        if (buildingHolder != null) {
            Building next = buildingHolder.getBuilding().getNextLevel();
            canUpgradeBuild = next != null ? BuildingRules.meetsCondition(
                    next.getId(), next.getCondition()) : false;
        } else {
            canUpgradeBuild = BuildingRules.meetsCondition(build.getId(), build.getCondition());
        }
        return canUpgradeBuild;
    }

    @Override
    protected int getRefreshDelay() {
        return 10000;
    }

    public void setBuildState(BuildingType buildState) {
        this.buildState = buildState;
        // The type is assigned before open is called, so it is already set when the page shows.
        open();
    }
}
