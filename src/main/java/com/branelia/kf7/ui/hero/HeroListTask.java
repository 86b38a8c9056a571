/*
 * Loads one page of ranked entries from the server and turns each StatBlock into a TroopUnit
 * paired with its resolved hero. The ids are deduplicated first so that CacheMgr.resolveBos is
 * called once per page rather than once per row. findHeroById then links each row back to its
 * resolved object.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ItemListMessage2;
import com.branelia.kf7.proto.StatBlock;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.TroopUnit;
import com.branelia.kf7.ui.list.HeroRankAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HeroListTask extends ActivityDetailPanel {
	/**
	 * Returns the first element whose type id matches. It returns null for a null list, an empty
	 * list or no match, and TroopUnit.fromData then receives that null.
	 */
	private static ArmyStats findHeroById(final int typeId,
			List heroes) {
		if ((heroes != null) && (heroes.size() != 0)) {
			Iterator iterator = heroes.iterator();
			ArmyStats hero;
			do {
				if (!iterator.hasNext()) {
					return null;
				}
				hero = (ArmyStats) iterator.next();
			} while (typeId != hero.getTypeId());
			return hero;
		}
		return null;
	}

	@Override
	public final void onItemSelected(final Object item) {
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new HeroRankAdapter(super.reward);
	}

	@Override
	public final void loadPage(PagedList paged)
			throws GameException {
		ItemListMessage2 msg = GameServerClient.getInstance()
				.requestPurchase(paged);
		// The total is set even when the response has no items, so the pager's count stays current
		// on empty pages.
		paged.setTotal(msg.getCount().intValue());
		if (msg.hasItems()) {
			// Collects distinct bonus ids in first-seen order. For example, bonuses 5, 7, 5 yield
			// [5, 7].
			List heroIds = new ArrayList();
			Iterator it = msg.getItems().iterator();

			while (it.hasNext()) {
				StatBlock data = (StatBlock) it.next();
				if (!heroIds.contains(data.getBonus())) {
					heroIds.add(data.getBonus());
				}
			}

			List heroes = CacheMgr.resolveBos(heroIds);
			List stats = new ArrayList();
			// Iterates the original items again rather than the distinct ids, so every row,
			// including repeats, produces its own TroopUnit in server order.
			it = msg.getItems().iterator();

			while (it.hasNext()) {
				StatBlock data = (StatBlock) it.next();
				stats.add(TroopUnit.fromData(data, findHeroById(
						data.getBonus().intValue(), heroes)));
			}

			paged.setItems(stats);
		}
	}
}
