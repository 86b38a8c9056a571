/*
 * Loads one page of player entries from the game server using an EquipStats that carries only the
 * given rank. The GameSession-built items are stored back into the PagedList.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.EquipStats;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;

public final class IdArmyLoader extends PlayerSelectPage {
	
	private EquipStats params;
	
	public IdArmyLoader(int rank) {
		this.params = new EquipStats();
		this.params.setRank(rank);
	}
	
	@Override
	public final void loadPage(PagedList pagedList) throws GameException {
		pagedList.setItems(GameSession.buildItemList(GameServerClient.getInstance().fetchPage(
				pagedList, params.buildAttributes(), params.buildTexts())));
	}
}
