package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class SupportCheckListener implements View.OnClickListener {
	final WarInfoPage page;

	SupportCheckListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Only players who have not joined get the dispatch page; otherwise the tap does nothing.
		if (!page.siege.hasJoined(GameSession.player.getUserId())) {
			new TroopDispatchPage()
					.setup(GameSession.MapManager.getCity(
							GameSession.CityContext.getCityId()).getTroops(),
							page.army, null, 3);
			return;
		}
	}
}
