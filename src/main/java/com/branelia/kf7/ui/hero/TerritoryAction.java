/*
 * On back it goes home, opens a WinePage if the session city has a core slot, and consumes the
 * back.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;

public final class TerritoryAction extends RebirthPage {

	@Override
	public final boolean onBack() {
		engine.goHome();
		if (GameSession.cityInfo.getCoreSlot() != null) {
			new WinePage().open();
		}
		return true;
	}
}
