/*
 * Callback that opens a troop dispatch page for the territory. It passes the report from the fief
 * manager's card for the session city, with null and 4 as the remaining arguments.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.Callback;

final class RetreatMainCityCallback implements Callback {
	final TerritoryDialog owner;

	private RetreatMainCityCallback(final TerritoryDialog owner) {
		this.owner = owner;
	}

	RetreatMainCityCallback(final TerritoryDialog owner, final byte unused) {
		this(owner);
	}

	@Override
	public final void invoke() {
		new TroopDispatchPage().setup(owner.territory,
				GameSession.fiefManager
						.getCard(GameSession.cityInfo.getId()).toReport(),
				null, 4);
	}
}
