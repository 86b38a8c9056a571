/*
 * Shows a list of building orders as groups that stay expanded, paged in memory from that list.
 * The constructor and updateData both hand the orders to the adapter, expand each group and
 * refresh. loadPage cuts the current page out of the orders, fetches the players named by their
 * group ids in one server call and attaches each player to his orders. updateList pushes the
 * orders, and the troop event's detail, to the adapter before the base list update.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BuildingOrder;
import com.branelia.kf7.model.BuildingTemplate;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.TroopEvent;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.list.GroupedListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GroupedListPage extends ExpandableListPage {
	
	private int battleType;
	private BuildingTemplate filter;
	private List<BuildingOrder> orders;
	private TroopEvent troopEvent;

	public GroupedListPage(ExpandableListView listView, View header, int battleType, 
			BuildingTemplate filter, List<BuildingOrder> orders, TroopEvent troopEvent) {
		super(listView, header, null);
		this.battleType = battleType;
		this.orders = orders;
		this.filter = filter;
		this.troopEvent = troopEvent;
		// The fields are set first because createAdapter reads battleType and filter, and
		// expandAllGroups needs the adapter that bindAdapter creates.
		bindAdapter();
		expandAllGroups();
		refresh();
	}
	
	private void expandAllGroups() {
		// Expands one group per order. Group clicks are consumed, so the groups stay open.
		// the adapter holds the orders first: a group it does not hold cannot be expanded
		((GroupedListAdapter) adapter).setGroups(orders);
		for (int i = 0; i < orders.size(); i++) {
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new GroupClickBlocker(this));
	}
	
	/**
	 * What a tap on the player of an order does (TroopClickListener); the fief's own troops have
	 * none.
	 */
	public static View.OnClickListener openPlayer(Hero player) {
		return player == null ? null : new TroopClickListener(player);
	}

	@Override
	protected final BaseExpandableListAdapter createAdapter() {
		return new GroupedListAdapter(listView, battleType, filter);
	}
	
	@Override
	public final void loadPage(PagedList page) throws GameException {
		// The window is clamped to the list: progress 20 with page size 10 over 25 orders reads
		// orders 20 to 24.
		int progress = page.getProgress();
		int end = progress + page.getPageSize();
		if (end > orders.size()) {
			end = orders.size();
		}
		// Progress past the end, e.g. 30 over 25 orders, yields an empty page with the current
		// total; progress equal to the end gives an empty subList and makes no server call.
		if (progress > end) {
			page.setItems(new ArrayList<BuildingOrder>());
			page.setTotal(orders.size());
		} else {
			List<BuildingOrder> subList = orders.subList(progress, end);
			List<Integer> heroIds = new ArrayList();
			for (BuildingOrder order : subList) {
				// Each non-negative group id is collected once; negative ids are skipped.
				if (heroIds.contains(order.getGroupId()) || order.getGroupId() < 0)
					continue;
				heroIds.add(order.getGroupId());
			}
			// fetched, not kept in heroCache: a tap on one opens his card (TroopClickListener)
			List<Hero> heroes = heroIds.isEmpty() ? new ArrayList<Hero>()
					: GameServerClient.getInstance().fetchUsers(heroIds);
			// Attaches each fetched hero to every order on the page that carries his id.
			for (Hero hero : heroes) {
				for (BuildingOrder buildingOrder : subList) {
					if (buildingOrder.getGroupId() == hero.getId()) {
						buildingOrder.setState(hero);
					}
				}
			}
			// subList is a view backed by orders, so a structural change to orders invalidates it.
			page.setItems(subList);
			page.setTotal(orders.size());
		}
	}
	
	/**
	 * Re-runs the expansion so that groups from the new list are opened too.
	 */
	public final void updateData(List<BuildingOrder> orders, TroopEvent troopEvent) {
		this.orders = orders;
		this.troopEvent = troopEvent;
		expandAllGroups();
		refresh();
	}

	@Override
	protected final void updateList() {
		List<BuildingOrder> orders = this.orders;
		TroopEvent troopEvent = this.troopEvent;
		
		((GroupedListAdapter) adapter).setGroups(orders);
		// Without a troop event, the adapter keeps the detail it already had.
		if (troopEvent != null)
			((GroupedListAdapter) adapter).setDetail(troopEvent.getDetail());
		super.updateList();
	}
}
