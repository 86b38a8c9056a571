/*
 * Forwards a callback from the hero adapter on the extent selection page so that the page's
 * summary line is recomputed.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class ExtentRefreshCallback implements Callback {
	private final ExtentSelectPage page;

	ExtentRefreshCallback(final ExtentSelectPage page) {
		this.page = page;
	}

	@Override
	public final void invoke() {
		// Recomputes the ratio and gold sums from the page's current hero list each time.
		page.updateTopDesc();
	}
}
