/*
 * Rune tap handler for HeroDecomposePage that opens a new RuneListWindow for the page's officer.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.window.RuneListWindow;

final class HeroActionClickListener implements View.OnClickListener {
	final HeroDecomposePage page;
	 HeroActionClickListener(HeroDecomposePage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		new RuneListWindow().setOfficer(page.hero);
		
	}
}
