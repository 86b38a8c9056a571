/*
 * Recharge handler for the map dialog: it dismisses the dialog and sends request 302 with the
 * player's cache id and the fixed amount 400.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class ToMapRechargeClickListener implements View.OnClickListener {
	final ToMapDialog dialog;

	ToMapRechargeClickListener(ToMapDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.engine.sendRequest(302, GameSession.player.getCacheId(), 400, "");
	}
}
