package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.ui.alert.HeroDetailAlert;

/**
 * Opens the card of the commander captured when the enemy row was built.
 */
final class HolyHeroClickListener implements View.OnClickListener {
	
	final HolyDetailPage page;
	
	final CommanderInfo hero;

	HolyHeroClickListener(HolyDetailPage page, CommanderInfo hero) {
		this.page = page;
		this.hero = hero;
	}

	@Override
	public final void onClick(View v) {
		new HeroDetailAlert(hero.getHero()).show();
	}
}
