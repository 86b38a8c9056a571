/*
 * Rune tap handler for HeroStatusPage that opens the hero status view for the page's commander.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroStatusClickListener implements View.OnClickListener {
	final HeroStatusPage page;
	 HeroStatusClickListener(HeroStatusPage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		page.engine.openHeroStatus(page.hero);
		
	}

}
