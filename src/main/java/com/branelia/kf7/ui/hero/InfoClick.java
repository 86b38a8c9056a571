/*
 * Click handler that opens a detail page for the dialog's territory by passing it to setHoly.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class InfoClick implements View.OnClickListener {
	final TerritoryDialog owner;

	InfoClick(final TerritoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		new HolyDetailPage().setHoly(owner.territory);
	}
}
