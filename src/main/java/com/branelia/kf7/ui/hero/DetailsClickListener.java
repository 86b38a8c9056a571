/*
 * Shows the page army's battle log when the fallback fight button is tapped.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {
	final WarInfoPage page;

	DetailsClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.engine.showBattleLog(page.army);
	}
}
