/*
 * Invoker task that loads the battle info for the territory's city from the battle cache into the
 * dialog and then opens the dialog.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;

final class FetchInfoTask extends Invoker {
	final TerritoryDialog owner;

	private FetchInfoTask(final TerritoryDialog owner) {
		this.owner = owner;
	}

	FetchInfoTask(final TerritoryDialog owner, final byte unused) {
		this(owner);
	}

	@Override
	protected final void run() throws GameException {
		owner.info = CacheMgr.battleCache
				.get(owner.territory.getCityInfo().getId());
	}

	@Override
	protected final String getFailMessage() {
		return "";
	}

	/**
	 * The dialog also opens on error, so a failed lookup still shows it, with info left as it was
	 * before the call.
	 */
	@Override
	protected final void onError(GameException ge) {
		this.owner.open();
	}

	@Override
	protected final void onSuccess() {
		owner.open();
	}

	@Override
	protected final String getLoadingMessage() {
		return "获取信息中...";
	}
}
