/*
 * On click, if the hero's id is not in the hero cache, dismisses the battle log panel and asks the
 * panel's engine to show that hero's user info; if it is cached, the click does nothing.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.Hero;

final class HeroActionClickListener implements android.view.View.OnClickListener {
	final BattleLogDialog panel;
	private Hero hero;

	public HeroActionClickListener(BattleLogDialog panel, Hero hero) {
		this.panel = panel;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		if (!CacheMgr.heroCache.contains(hero.getId())) {
			panel.dismiss();
			panel.engine.showUserInfo(hero);
		}
	}
}
