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
		// Only players whose troops already help a side (not its own) get the dispatch page;
		// otherwise the tap does nothing.
		if (page.siege.isReinforceable(GameSession.player.getUserId())) {
			new TroopDispatchPage()
					.setup(GameSession.fiefManager.getCard(
						GameSession.cityInfo.getId()).toReport(),
							page.army, null, 3);
			return;
		}
	}
}
