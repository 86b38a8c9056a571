/*
 * Opens the god-soldier assist page with the city's battle type for a duel siege, otherwise the
 * recruit page for the siege. In both cases it flags the page so its next show() rebuilds the
 * order lists.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class BuyTroopClickListener implements View.OnClickListener {
	final WarInfoPage page;

	BuyTroopClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.siege.getCityState() != null
				&& page.siege.getCityState().isDuel()) {
			new GodSoldierAssistPage().setBattleWithMode(
					page.siege, page.siege.getCityState()
							.getType());
		} else {
			new RecruitFragment()
					.setTeam(page.siege);
		}
		page.needRefresh = true;
	}
}
