/*
 * Loads one page of entries from the game server for the rank held by reward, and pairs each raw
 * TitleInfo with its resolved kind and power records as a GoodsEntry for the list adapter.
 * loadPage first collects the distinct kind and power ids of the page, resolves each set once
 * through CacheMgr, then walks the items again to match every entry against those resolved lists.
 * Selecting an item does nothing.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.GoodsEntry;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.EquipResult;
import com.branelia.kf7.proto.TitleInfo;
import com.branelia.kf7.util.ListUtil;
import com.branelia.kf7.ui.list.HonorRankAdapter2;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GoodsListPage extends ActivityDetailPanel {
	
	/**
	 * Linear search by type id; returns null for a null or empty list or when nothing matches, so
	 * GoodsEntry.create can receive a null power record.
	 */
	private static ArmyStats findItemById(int id, List<ArmyStats> list) {
		boolean flag = list == null || list.size() == 0;
		if (flag) {
			return null;
		}
		else {
			for (ArmyStats item : list) {
				if (id == item.getTypeId()) {
					return item;
				}
			}
		}
		return null;
	}
	
    @Override
    public void loadPage(PagedList page) throws GameException {
        EquipResult res = GameServerClient.getInstance().equipHero(
                reward.getRank(), page);
        // The total is copied before the success check, so the page's total is updated even when
        // the request reports failure.
        page.setTotal(res.getTotal());
        if (res.isSuccess()) {
        	// Ids are deduplicated so each appears once in the lookup: items with kinds 3, 3, 5
        	// send only [3, 5] to resolveUsers.
        	List<Integer> kindItems = new ArrayList<Integer>();
        	List<Integer> powerItems = new ArrayList<Integer>();        	
        	for (Object o : res.getItems()) {
        		TitleInfo item = (TitleInfo) o;
        		if (!kindItems.contains(item.getKind())) {
        			kindItems.add(item.getKind());
        		}
        		if (!powerItems.contains(item.getPower())) {
        			powerItems.add(item.getPower());
        		}
        	}
        	List<ArmyStats> kindList = CacheMgr.resolveUsers(kindItems);
        	List<ArmyStats> powerList = CacheMgr.resolveBos(powerItems);
        	List list = new ArrayList();
        	for (Object o : res.getItems()) {
        		TitleInfo item = (TitleInfo) o;
        		list.add(GoodsEntry.create(
        				item, 
        				ListUtil.findItemById(kindList, item.getKind()), 
        				findItemById(item.getPower(), powerList)));
        	}
        		// Only reached on success; on failure the page keeps whatever items it already
        		// had.
        		page.setItems(list);
        }
    }

    @Override
    protected ItemListAdapter createAdapter() {
        return new HonorRankAdapter2(reward);
    }

	@Override
	public void onItemSelected(Object item) {
		// nothing happens on selection
	}
}
