/*
 * Asks the server, through requestFriends, for one hero of the given player, then shows the first
 * reply entry's hero in a HeroDetailAlert, or an alert when there is none. The list fetched in
 * run() is kept in a field so that onSuccess, which runs after run() has returned, can read it.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.HeroDetailAlert;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one hero of another player and shows its card.
 */
public final class HeroDetailAction extends Invoker {
	private final int userId;
	private final long heroId;
	private List heroes;

	public HeroDetailAction(int userId, long heroId) {
		this.userId = userId;
		this.heroId = heroId;
	}

	@Override
	protected final void run() throws GameException {
		// A one-element list that carries the hero id as a Long, the shape requestFriends is given
		// here.
		List ids = new ArrayList();
		ids.add(Long.valueOf(heroId));
		heroes = GameServerClient.getInstance().requestFriends(userId, ids);
	}

	@Override
	protected final void onSuccess() {
		// An empty reply means the hero no longer exists.
		if (heroes == null || heroes.isEmpty()
				|| ((CommanderInfo) heroes.get(0)).getHero() == null) {
			context.alert("该将领已不存在");
		} else {
			new HeroDetailAlert(((CommanderInfo) heroes.get(0)).getHero()).show();
		}
	}

	@Override
	protected final String getLoadingMessage() {
		return "获取将领信息中";
	}

	@Override
	protected final String getFailMessage() {
		return "获取将领信息失败";
	}
}
