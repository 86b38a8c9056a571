/*
 * Starts a territory-info request for the siege's city state id; a tap before a siege with a city
 * state is loaded does nothing.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.invoker.TerritoryInfoInvoker;

final class TerritoryClickListener implements View.OnClickListener {
	final WarInfoPage page;

	TerritoryClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.siege != null
				&& page.siege.getCityState() != null) {
			new TerritoryInfoInvoker(page.siege.getCityState().getId())
					.start2();
		}
	}
}
