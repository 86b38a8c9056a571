/*
 * On every tap, opens the troop dispatch page with the current city's fief card report, the page's
 * army, a null argument and the fixed value 3.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class SupportClickListener implements View.OnClickListener {
	final WarInfoPage page;

	SupportClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		new TroopDispatchPage()
				.setup(GameSession.fiefManager.getCard(
						GameSession.cityInfo.getId()).toReport(),
						page.army, null, 3);
	}
}
