/*
 * Loads pages of the bounty list by cursor, passing the id of the adapter's last entry to the
 * server. On the first page it puts the player's own bounty, built from session data and the hero
 * cache, ahead of the server's entries. It drops expired server entries and reports a total that
 * tells the base class whether more pages remain. The adapter gets a BountyListRefreshListener
 * that dismisses this page.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPageBase;
import com.branelia.kf7.model.BountyEntry;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BountyData;
import com.branelia.kf7.ui.list.BountyListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BountyListPage extends ListPageBase {
    public BountyListPage() {
        setTitle("江湖追杀令");
        setTitle2("进攻他们的领地能获得额外的奖励");
        reload();
    }

    @Override
    public final void loadPage(PagedList pagedList) throws GameException {
        List arrayList = new ArrayList();
        Object lastItem = this.adapter.getLastItem();
        // Cursor for the server query: 0 means the adapter is still empty, which also marks the
        // first page.
        long id = lastItem == null ? 0 : ((BountyEntry) lastItem).getData().getId();
        if (id == 0 && GameSession.player.hasWanted()) {
            BountyData wantedData = GameSession.player.getWantedData();
            Hero boCached = CacheMgr.heroCache.get(wantedData.getTargetId());
            // cityId is set to the player's own user id so the matching server entry can be
            // recognised and dropped below.
            BountyEntry bountyEntry = new BountyEntry(new BountyData().setNickName(boCached.getLabel()).setEndTime(wantedData.getEndTime()).setCityId(Integer.valueOf(GameSession.player.getUserId())).setTargetId(wantedData.getTargetId()));
            bountyEntry.setPlayerId(GameSession.player.getUserId());
            bountyEntry.setHero(boCached);
            arrayList.add(bountyEntry);
        }
        List<BountyEntry> entries = GameServerClient.getInstance().getBountyList(GameContext.serverId, id, pagedList.getPageSize());
        List arrayList2 = new ArrayList();
        if (!entries.isEmpty()) {
            for (BountyEntry bountyEntry2 : entries) {
                // Only entries still running are kept; an end time equal to the server time counts
                // as expired.
                if (bountyEntry2.getData().getEndTime().intValue() - GameContext.getServerTimeSeconds() > 0) {
                    arrayList2.add(bountyEntry2);
                }
            }
        }
        // A short server page means the list is complete, so the total is the count already shown
        // plus the kept entries. A full page gives Integer.MAX_VALUE so paging continues. For
        // example, with page size 20, 12 entries returned, 10 of them unexpired and 40 already
        // shown, the total is 50.
        int size = entries.size() < pagedList.getPageSize() ? this.adapter.getCount() + arrayList2.size() : Integer.MAX_VALUE;
        // the player's own entry was already added above, so drop it from the server list
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            if (((BountyEntry) it.next()).getData().getCityId().intValue() == GameSession.player.getUserId()) {
                it.remove();
                size--;
                break;
            }
        }
        arrayList.addAll(arrayList2);
        pagedList.setItems(arrayList);
        pagedList.setTotal(size);
    }

    @Override
    public final void onItemSelected(Object obj) {
    }

    @Override
    protected final ItemListAdapter createAdapter() {
        return new BountyListAdapter(this, new BountyListRefreshListener(this));
    }

    /**
     * The card of the player of that id, in place of the list.
     */
    public final void showPlayerInfo(int userId) {
        dismiss();
        GameContext.getInstance().openHeroDetail(userId);
    }
}
