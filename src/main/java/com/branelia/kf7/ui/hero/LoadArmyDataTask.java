/*
 * Invoker for ArmyListPage that fetches the user's armies, then the requestFriends list as heroes,
 * and stores both on the page's CityUnit. On success it reopens the page, and it supplies fixed
 * loading and failure messages.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

import java.util.List;

final class LoadArmyDataTask extends Invoker {

	final ArmyListPage page;

	LoadArmyDataTask(ArmyListPage page) {
		this.page = page;
	}

	@Override
	protected final void run() throws GameException {
		List armies = GameServerClient.getInstance().fetchArmies(
				page.armyData.getUserId().intValue());
		page.armyData.setArmies(armies);
		List heroes = GameServerClient.getInstance().requestFriends(
				page.armyData.getUserId().intValue(), null);
		page.armyData.setHeroes(heroes);
	}

	@Override
	protected final void onSuccess() {
		page.open();
	}

	@Override
	protected final String getFailMessage() {
		return "加载数据失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "加载数据";
	}
}
