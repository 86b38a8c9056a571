package com.branelia.kf7.ui.alert;

import android.view.View;

/**
 * Dismisses the panel, then opens the card of the player of that id through the panel's
 * controller.
 */
final class HeroIdClickListener implements android.view.View.OnClickListener {
	final BattleLogDialog panel;
	final long heroId;
	HeroIdClickListener(BattleLogDialog panel, long heroId) {
		this.panel = panel;
		this.heroId = heroId;
	}

	@Override
	public final void onClick(View v) {
		panel.dismiss();
		panel.engine.openHeroDetail((int) heroId);
	}
}
