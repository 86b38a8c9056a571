/*
 * Loads the clan data and then shows the clan screen. run loads the protection state's data, and
 * when a bag comes back it sets the session's current entry to the cached city whose id is in the
 * bag's info. onSuccess then passes protectionState.getData() to showClan. ClanMenuClickListener
 * starts it when no clan data is held yet.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.ItemBag;

final class ClanInfoTask extends Invoker {
	final ClanView menu;

	ClanInfoTask(ClanView menu) {
		this.menu = menu;
	}

	@Override
	protected final void run() throws GameException {
		ItemBag localItemBag = GameSession.protectionState.loadData();
		if (localItemBag != null) {
			GameSession.currentEntry = CacheMgr.cityInfoCache
					.getById(localItemBag.getInfo().getCityId());
		}
	}

	@Override
	protected final void onSuccess() {
		GameContext.getInstance().showClan(GameSession.protectionState.getData());
	}

	@Override
	protected final String getFailMessage() {
		return "获取家族信息失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "获取家族信息";
	}
}
