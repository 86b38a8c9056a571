/*
 * Runs after a stamina recovery request and reloads the dispatch page's troop panel, skipping the
 * reload while that panel does not exist yet.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class TroopPanelRefreshCallback implements Callback{
	final StaminaRecoverCallback parent;

	TroopPanelRefreshCallback(StaminaRecoverCallback callback) {
		parent = callback;
	}

	@Override
	public final void invoke() {
		if (parent.clickHandler.owner.troopPanel != null)
			parent.clickHandler.owner.troopPanel.reload();
	}
}
