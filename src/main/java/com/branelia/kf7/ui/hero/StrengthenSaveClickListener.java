/*
 * Runs a StrengthenTask with action 1, the save, which shows a toast and redraws the page on
 * success.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class StrengthenSaveClickListener implements View.OnClickListener {
	
	final StrengthenPage page;

	StrengthenSaveClickListener(StrengthenPage strengthenPage) {
		this.page = strengthenPage;
	}

	@Override
	public final void onClick(View v) {
		new StrengthenTask(page, 1).start2();
	}
}
