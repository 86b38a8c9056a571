/*
 * Click handler that dismisses the territory dialog, then passes the territory to the engine's
 * secondary fief handler.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class SecondaryActionClick implements View.OnClickListener {
	final TerritoryDialog owner;

	SecondaryActionClick(final TerritoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.dismiss();
		owner.engine.handleFiefSecondary(owner.territory);
	}
}
