/*
 * Shows a paged list of cities in the player's region, fetched from the game server, and hides any
 * city the adapter already shows. The constructor clears both titles and calls reload. For each
 * page, loadPage asks the server for cities, removes the ones already present, and stores the rest
 * and a corrected total on the PagedList. The adapter gets a callback that dismisses this page,
 * and selecting a row does nothing.
 */
package com.branelia.kf7.ui.alert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemSlot;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.protocol.CityListResponse;
import com.branelia.kf7.ui.adapter.CandidateAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.heroui.ListPageBase;

public final class CandidateListPage extends ListPageBase {

    public CandidateListPage() {
        setTitle("");
        setTitle2("");
        reload();
    }

    /**
     * Returns the entries of items that list does not contain, in their original order, using
     * ItemSlot equality through contains. Duplicates inside items are all kept. Any entry that is
     * not an ItemSlot throws ClassCastException.
     */
    private static List excludeExisting(List list, List items) {
        List itemsNotInList = new ArrayList();
        for (Iterator iter = items.iterator(); iter.hasNext();) {
            ItemSlot item = (ItemSlot) iter.next();
            if (!list.contains(item)) {
                itemsNotInList.add(item);
            }
        }

        return itemsNotInList;
    }

    @Override
    public void loadPage(PagedList page) throws GameException {
        CityListResponse response = GameServerClient.getInstance().requestCity(GameSession.player.getRegionId().intValue(), page);
        List items = new ArrayList();
        // Before the adapter exists nothing counts as already shown, so every returned city is
        // new.
        if (this.adapter != null) {
            items.addAll(this.adapter.getItems());
        }

        List result = response.getList();
        List newItems = excludeExisting(items, result);
        page.setItems(newItems);

        int total = response.getTotal();
        // A short page is treated as the last page, and the total is cut to what has been shown.
        // Example: 20 shown, page size 10, server returns 7 cities of which 5 are new and reports
        // 40; 7 < 10, so the total becomes 25.
        if (result.size() < page.getPageSize()
                || items.size() + newItems.size() > total) {
            total = items.size() + newItems.size();
        }
        page.setTotal(total);
    }

    @Override
    public void onItemSelected(Object item) {
    }

    @Override
    protected ItemListAdapter createAdapter() {
        return new CandidateAdapter(new CandidateRefreshCallback(this));
    }
}
