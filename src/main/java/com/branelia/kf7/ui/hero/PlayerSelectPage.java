/*
 * Paged list of player search results. Each applyData call takes the latest page, drops entries
 * already shown, sorts the rest with PlayerRankComparator, appends them, and then advances
 * progress by one page size. A short page ends paging by setting the total to the progress. A full
 * page sets the total to Integer.MAX_VALUE so another load can follow. For example, with a page
 * size of 20, 12 results end paging. Selecting an item does nothing.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.SearchListAdapter;
import com.branelia.kf7.util.ListUtil;

import java.util.Collections;
import java.util.List;

public abstract class PlayerSelectPage extends ListPage {

    @Override
    public final void onItemSelected(Object itemInfo)
    {
    }

    @Override
    protected final void initView()
    {
        adapter = new SearchListAdapter();
        initFrame("");
    }

    @Override
    protected final ItemListAdapter createAdapter()
    {
        return adapter;
    }

    @Override
    protected final void applyData()
    {
        List<BlackListEntry> data = (List<BlackListEntry>)pageData.getItems();
        // itemCount is the size before duplicates are removed, so a full page of already-shown
        // players still counts as full.
        int itemCount = 0;
        if (null != data && data.size() != 0) {
            itemCount = data.size();
            ListUtil.removeContained(data, adapter.getItems());
            Collections.sort(data, new PlayerRankComparator(this));
            adapter.addItems(data);
            adapter.notifyDataSetChanged();
        }
        pageData.addProgress(pageData.getPageSize());
        // Cleared after use so the next page starts empty.
        pageData.clearItems();
        if (itemCount < pageData.getPageSize()) {
            pageData.setTotal(pageData.getProgress());
        } else {
            pageData.setTotal(Integer.MAX_VALUE);
        }
        updateEmptyState();
    }

    @Override
    protected final String getEmptyDesc() {
        return "没有找到对应玩家";
    }

    /**
     * Opens, then reloads to fetch the first page.
     */
    public final void showAndReload() {
        open();
        reload();
    }
}
