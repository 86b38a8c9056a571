package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;

public final class TerritoryAction extends RebirthPage {

	/**
	 * Same back handling as TerritoryActionWithArg: clear all pages, and reopen the wine page only
	 * if city detail exists.
	 */
	@Override
	public final boolean onBack() {
		engine.closeAllPages();
		if (GameSession.cityInfo.getDetail() != null) {
			new WinePage().open();
		}
		return true;
	}
}
