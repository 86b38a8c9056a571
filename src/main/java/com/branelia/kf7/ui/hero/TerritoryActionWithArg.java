/*
 * Evolve dialog built from an officer. On back it goes home, opens a WinePage when the session
 * city has a core slot, and reports the back as handled.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;

public final class TerritoryActionWithArg extends HeroEvolveDialog {

	public TerritoryActionWithArg(Officer arg) {
		super(arg);
	}

	@Override
	public final boolean onBack() {
		engine.goHome();
		if (GameSession.cityInfo.getCoreSlot() != null) {
			new WinePage().open();
		}
		return true;
	}
}
