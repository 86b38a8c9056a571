/*
 * Lists the building types returned by the building-type cache, sorted by sequence, in a framed
 * list page with a user info header. On each show it rebuilds that header's asset figures from the
 * player and city state held in GameSession.
 */
package com.branelia.kf7.ui.hero;

import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.ui.list.BuildingTypeAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 建造建筑Page
 */
public final class BuildFragment extends FrameListPage {

    @Override
    protected void initView() {
        // createAdapter returns this same field, so it yields null if it is asked for before
        // initView has run.
        adapter = new BuildingTypeAdapter();
        List list = CacheMgr.buildingTypeCache.getAll();
        // Sorts the list that getAll returned in place, smallest sequence first, before the
        // adapter receives it.
        Collections.sort(list, new BuildComparator(this));
        adapter.addItems(list);
        initFrame("建造建筑");
        setUpInfo(R.layout.user_info_head);
    }

    @Override
    protected ItemListAdapter createAdapter() {
        return adapter;
    }

    @Override
    public void show() {
        super.show();
        ViewGroup rootView = this.rootView;
        // Each Size is used as a pair: width carries a code passed through to ViewUtil.setAssets
        // and height the current amount from GameSession. The four pairs go in the order money,
        // output, currency, store count.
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

    @Override
    protected int getRefreshDelay() {
        return 10000;
    }
}
