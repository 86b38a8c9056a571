/*
 * Sends the page's army to the battle view; show() attaches this listener only when the siege
 * report is active.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HolyOpenListener implements View.OnClickListener {
	
	final HolyDetailPage page;

	HolyOpenListener(HolyDetailPage holyDetailPage) {
		this.page = holyDetailPage;
	}

	@Override
	public final void onClick(View v) {
		page.engine.showBattle(page.holy);
	}
}
