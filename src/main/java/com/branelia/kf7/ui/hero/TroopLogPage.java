/*
 * Shows the player's troop logs as a paged list loaded from the server. The id of the last row
 * already in the adapter is the cursor for the next page, and 0 is sent on the first request.
 * Entries are read with parseTroopLogs from the response's troop log part. show opens and reloads
 * the page on first use and only re-shows it after that.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleLogEntry;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.Status;
import com.branelia.kf7.ui.list.BattleLogAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.List;

public final class TroopLogPage extends ListPage {
    /**
     * The adapter is created once and returned by createAdapter, so the rows and the cursor come
     * from one place.
     */
    private ItemListAdapter adapter;

    public TroopLogPage() {
        super();
        this.adapter = new BattleLogAdapter();
    }

    @Override
    public final void loadPage(PagedList pl) throws GameException {
        // The cursor is null while nothing is loaded, so the request starts at 0.
        BattleLogEntry last = (BattleLogEntry) this.adapter.getLastItem();
        List<BattleLogEntry> entries = BattleLogEntry.parseTroopLogs(GameServerClient.getInstance().requestShop(
                Status.STATIC_USER_DATA_TYPE_TROOP_LOG, last == null ? 0 : last.getLogId(), pl.getPageSize())
                .getTroopLogs());
        // A short page ends paging, and the total becomes the rows shown plus the new ones (30 + 4
        // = 34). A full page sets the total to Integer.MAX_VALUE so further pages stay possible.
        if (entries.size() < pl.getPageSize()) {
            pl.setTotal(this.adapter.getCount() + entries.size());
        } else {
            pl.setTotal(Integer.MAX_VALUE);
        }
        pl.setItems(entries);
    }

    @Override
    public final void onItemSelected(Object itemObj) {
    }

    @Override
    protected final void initView() {
        this.initFrame("部队日志");
    }

    @Override
    protected final ItemListAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    protected final void applyData() {
        // The empty hint is updated after the base class applies the new rows.
        super.applyData();
        this.updateEmptyState();
    }

    public final void show() {
        // open() shows the page again through this method: then it is only shown.
        if (isActive()) {
            super.show();
            return;
        }
        // The page is opened first and then loaded, and only while it is inactive, so each new
        // page fetches its first rows once.
        this.open();
        this.reload();
    }

    @Override
    protected final String getEmptyDesc() {
        return "暂无部队日志";
    }
}
