/*
 * Background lookup of a player by id for UserIdSearchDialog. run fetches the hero from heroCache.
 * onSuccess opens a FiefListPage for the hero, or shows an alert through the search dialog's
 * engine when the hero is null.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Hero;

final class PlayerLoadTask extends Invoker {

	private int playerId;
	private Hero player;
	final UserIdSearchDialog owner;

	public PlayerLoadTask(UserIdSearchDialog dialog, int playerId) {
		this.owner = dialog;
		this.playerId = playerId;
	}

	@Override
	protected void run() throws GameException {
		player = CacheMgr.heroCache.fetch(playerId);
	}

	@Override
	protected void onSuccess() {
		if (player != null) {
			FiefListPage page = new FiefListPage(
					3, player);
			page.show();
		} else {
			owner.engine.alert("玩家数据不存在!");
		}
	}

	@Override
	protected String getLoadingMessage() {
		return "数据加载中";
	}

	@Override
	protected String getFailMessage() {
		return "获取数据失败";
	}

}
