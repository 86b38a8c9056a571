/*
 * Runs a StrengthenTask with action 2, the reset, which redraws the page on success.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	
	final StrengthenPage page;

	ResetClickListener(StrengthenPage strengthenPage) {
		this.page = strengthenPage;
	}

	@Override
	public final void onClick(View v) {
		new StrengthenTask(page, 2).start2();
	}
}
