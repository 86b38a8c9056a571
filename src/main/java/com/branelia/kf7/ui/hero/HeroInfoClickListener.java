/*
 * Rune tap handler for BattleHeroInfoPage that opens the full hero info for the page's fight
 * record.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroInfoClickListener implements View.OnClickListener {
	final BattleHeroInfoPage page;
	 HeroInfoClickListener(BattleHeroInfoPage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		page.engine.openHeroInfo(page.hero);
		
	}

}
