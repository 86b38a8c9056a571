/*
 * Loads one page of player entries from the game server, filtered by the attributes and texts
 * built from the given EquipStats. The fetched result is turned into items by GameSession and
 * stored back into the same PagedList.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.EquipStats;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;

public final class HeroParamArmyLoader extends PlayerSelectPage {
	
	private EquipStats params;
	
	public HeroParamArmyLoader(EquipStats params) {
		this.params = params;
	}
	
	@Override
	public final void loadPage(PagedList pagedList) throws GameException {
		pagedList.setItems(GameSession.buildItemList(GameServerClient.getInstance().fetchPage(
				pagedList, params.buildAttributes(), params.buildTexts())));
	}
}
