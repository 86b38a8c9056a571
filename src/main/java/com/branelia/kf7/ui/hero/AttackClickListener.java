/*
 * Handles a tap on the attack button by asking the page to reload its siege.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class AttackClickListener implements View.OnClickListener {
	final WarInfoPage page;

	AttackClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.reloadSiege();
	}
}
