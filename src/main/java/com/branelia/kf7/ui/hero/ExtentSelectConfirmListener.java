/*
 * Handles the confirm button on the extent selection page by leaving the page without doing
 * anything else with the selection.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ExtentSelectConfirmListener implements View.OnClickListener {
	final ExtentSelectPage page;

	ExtentSelectConfirmListener(final ExtentSelectPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Only navigates back, so any choices already made in the list stay in the shared hero
		// list that the page holds.
		page.engine.goBack();
	}
}
