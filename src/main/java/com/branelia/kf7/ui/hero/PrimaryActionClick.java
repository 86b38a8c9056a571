/*
 * Click handler that dismisses the territory dialog, then passes the territory to the engine's
 * primary fief handler.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class PrimaryActionClick implements View.OnClickListener {
	final TerritoryDialog owner;

	PrimaryActionClick(final TerritoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.dismiss();
		owner.engine.handleFiefPrimary(owner.territory);
	}
}
