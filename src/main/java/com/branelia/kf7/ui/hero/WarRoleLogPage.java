package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.adapter.WarRoleLogAdapter;

import java.util.Iterator;
import java.util.List;

public final class WarRoleLogPage extends ListPage {
    /** The lord whose battles alone the page lists (showBattleLog: a siege's); 0 for all. */
    private int lord;

    @Override
    public final void loadPage(PagedList pl) throws GameException {
        // Loads everything in one request. Total is set to the number of items returned, so this
        // page holds the whole list.
        List all = GameServerClient.getInstance().requestItemList2();
        // the players of both sides of each battle
        CacheMgr.fillBattles(all);
        for (Iterator it = all.iterator(); lord != 0 && it.hasNext();) {
            BattleRecord record = (BattleRecord) it.next();
            if (record.getAttacker().getId() != lord && record.getDefender().getId() != lord) {
                it.remove();
            }
        }
        pl.setItems(all);
        pl.setTotal(all.size());
    }
    
    @Override
    public final void onItemSelected(Object itemObj) {
    }
    
    @Override
    protected final void initView() {
        this.initFrame("大战役日志");
    }
    
    @Override
    protected final ItemListAdapter createAdapter() {
        return new WarRoleLogAdapter();
    }
    
    @Override
    protected final void applyData() {
        // The empty state is refreshed after the base class has applied the new data.
        super.applyData();
        this.updateEmptyState();
    }
    
    /**
     * The battles of one lord (a siege's, for one who takes no part in it), as show() opens them.
     */
    public final void show(int lord) {
        this.lord = lord;
        show();
    }

    /**
     * Each call opens the page and starts a fresh load.
     */
    public final void show() {
        // open() shows the page again through this method: then it is only shown.
        if (isActive()) {
            super.show();
            return;
        }
        this.open();
        this.reload();
    }

    @Override
    protected final String getEmptyDesc() {
        return "暂无大战役日志";
    }
}
