package com.branelia.kf7.cache;

import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.proto.BonusEntry;
import com.branelia.kf7.proto.ItemList3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The attribute bonuses of the player's troops (GameSession.pendingCollect), as the layout
 * section of the user data last sent them.
 */
public final class CollectStore {
	private List bonuses = new ArrayList();

	/**
	 * Takes the bonuses of a data update; an update without the layout section keeps the old ones.
	 */
	public final synchronized void apply(SlotGroup dm) {
		if (dm.layout != null) {
			bonuses = new ArrayList(dm.layout.getBonuses());
		}
	}

	/**
	 * The bonuses of one troop, in a new list; its count is their number.
	 */
	public final synchronized ItemList3 getBuildingReward(int troopId) {
		List items = new ArrayList();
		for (Iterator it = bonuses.iterator(); it.hasNext();) {
			BonusEntry bonus = (BonusEntry) it.next();
			if (bonus.getId().intValue() == troopId) {
				items.add(bonus);
			}
		}
		return new ItemList3().setCount(Integer.valueOf(items.size())).setItems(items);
	}

	/**
	 * The bonuses of all troops, in a new list.
	 */
	public final synchronized ItemList3 getCityReward() {
		List items = new ArrayList(bonuses);
		return new ItemList3().setCount(Integer.valueOf(items.size())).setItems(items);
	}
}
