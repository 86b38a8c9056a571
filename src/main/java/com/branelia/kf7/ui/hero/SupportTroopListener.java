/*
 * Refuses god-soldier support once the remaining seconds go negative. Otherwise it flags a list
 * rebuild and opens the assist page for the siege.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class SupportTroopListener implements View.OnClickListener {
	final WarInfoPage page;

	SupportTroopListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.siege.getRemainingSeconds() < 0) {
			page.engine.alert("战争已自动开启，无法支援神兵！");
		} else {
			page.needRefresh = true;
			new GodSoldierAssistPage().setBattle(page.siege);
		}
	}
}
