/*
 * Recomputes the inheritance success rate and effect text whenever an item slot is filled or
 * emptied.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class SuccessRateRefreshCallback implements Callback {
	final HeroInheritPage page;

	SuccessRateRefreshCallback(HeroInheritPage page) {
		this.page = page;
	}

	@Override
	public final void invoke() {
		// Reads the page's current material and all three slots, so it does not depend on which
		// slot triggered it.
		page.refreshSuccessRate();
	}
}
