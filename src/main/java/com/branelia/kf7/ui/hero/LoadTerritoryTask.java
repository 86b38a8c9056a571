/*
 * Fills the territory troops page's list adapter from one of two sources. When the session's fief
 * manager holds a record for the region's army, troops come from that record plus the city bonus
 * items, and the record's primary reward is copied into the page's hero. Otherwise the fief info
 * is requested from the game server, its reward commander is looked up and added ahead of the
 * troops and extras. onSuccess then opens the page and sets the adapter's hero.
 */
package com.branelia.kf7.ui.hero;

import java.util.ArrayList;
import java.util.List;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.net.GameServerClient;

final class LoadTerritoryTask extends Invoker {
	
	final TerritoryTroopsPage page;
	
	private LoadTerritoryTask(TerritoryTroopsPage page) {
		this.page = page;
	}

	LoadTerritoryTask(TerritoryTroopsPage page, byte unused) {
		this(page);
	}

	@Override
	protected final void run() throws GameException {
		if (GameSession.fiefManager.hasRecord(page.region.getArmyId())) {
			SiegeEntry entry = GameSession.fiefManager.getCard(page.region.getArmyId());
			List troops = entry.getRecord().getItems();
			// copyFrom updates the existing hero object rather than replacing the page's
			// reference.
			if (entry.getRecord().getPrimaryReward() != null)
				page.hero.copyFrom(GameSession.cityStore.findById(entry
						.getRecord().getPrimaryReward().getId()));

			page.adapter2.addItems(troops);
			page.adapter2.addItems(GameSession.getCityBonus().getItems());
			// An id of 0 is treated as no hero, so setHero is skipped when no primary reward was
			// copied.
			if (page.hero.getId() != 0L)
				page.adapter2.setHero(page.hero);
		} else {
			if (page.region != null)
				page.territoryInfo = GameServerClient.getInstance()
						.requestFiefInfo(page.region.getArmyId());

			if (page.territoryInfo.getReward() != null) {
				List<Long> ids = new ArrayList<Long>();
				ids.add(Long.valueOf(page.territoryInfo.getReward().getId()));
				List<CommanderInfo> items = GameServerClient.getInstance()
						.requestFriends(page.region.getLeader().getId()
								.intValue(), ids);
				// Only the first returned commander is used; a null or empty result leaves
				// garrisonHero unchanged.
				if ((items != null) && (items.size() != 0)) {
					page.garrisonHero = items.get(0);
				}

				if (page.garrisonHero != null && page.garrisonHero.getId() != 0L) {
					page.adapter2.addItem(page.garrisonHero);
				}
			}
			page.adapter2.addItems(page.territoryInfo.getTroops());
			page.adapter2.addItems(page.territoryInfo.getExtras());
		}
	}

	@Override
	protected final void onSuccess() {
		page.open();
		if (page.adapter2 != null) {
			// The hero choice is repeated here so the adapter gets null instead of an officer
			// whose id is 0.
			if (page.hero.getId() == 0L)
				page.adapter2.setHero(null);
			else
				page.adapter2.setHero(page.hero);
		}
	}

	@Override
	protected final String getFailMessage() {
		return "获取领地信息失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "请稍候";
	}
}
