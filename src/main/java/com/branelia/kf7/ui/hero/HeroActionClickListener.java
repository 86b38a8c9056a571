package com.branelia.kf7.ui.hero;

import android.view.View;

/**
 * On click, opens the hero action page for the page's current officer.
 */
final class HeroActionClickListener implements View.OnClickListener {
	final HeroDecomposePage page;
	 HeroActionClickListener(HeroDecomposePage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		page.viewInflater.openHeroAction(page.hero);
		
	}
}
