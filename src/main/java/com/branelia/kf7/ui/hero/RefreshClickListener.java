/*
 * Refetches the whole siege from the server when the page's refresh button is tapped.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final WarInfoPage page;

	RefreshClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		(new FetchSiegeInvoker(page)).start2();
	}
}
