/*
 * Handler for the map dialog's recharge view when recharging is disabled: it dismisses the dialog
 * and opens the charge screen for the player's item bean.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class ToMapCancelClickListener implements View.OnClickListener {
	final ToMapDialog dialog;

	ToMapCancelClickListener(ToMapDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.engine.openCharge(GameSession.player.toItemBean());
	}
}
