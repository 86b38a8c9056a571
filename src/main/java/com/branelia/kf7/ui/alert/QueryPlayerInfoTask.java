/*
 * Looks up a player by ID through the hero cache. If the lookup succeeds, it closes the ID dialog
 * and opens the charge screen for that player.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.Hero;

final class QueryPlayerInfoTask extends Invoker {

	private Hero playerInfo;
	final OpponentIdDialog parent;
	private int playerId;

	public QueryPlayerInfoTask(OpponentIdDialog parent, int playerId) {
		this.parent = parent;
		this.playerId = playerId;
	}

	@Override
	protected void run() throws GameException {
		// The fetched hero is kept in a field so onSuccess can pass it to the charge screen.
		playerInfo = CacheMgr.heroCache.fetch(playerId);
	}

	@Override
	protected void onSuccess() {
		parent.dismiss();
		parent.engine.openCharge(playerInfo);
	}

	@Override
	protected String getFailMessage() {
		return "查看资料错误";
	}

	@Override
	protected String getLoadingMessage() {
		return "查询用户信息";
	}

}
