/*
 * Handles the gold-shortage dialog's recharge button for a chosen amount. After dismissing the
 * dialog, it either shows FirstRechargeDoubleDialog, whose callback sends the request later, or
 * sends request 302 at once.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class GoldRechargeClickListener implements View.OnClickListener {
	final GoldShortageDialog dialog;
	final int amount;
	
	GoldRechargeClickListener(GoldShortageDialog dialog, int amount) {
		this.dialog = dialog;
		this.amount = amount;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Both paths send the same arguments; only the timing differs.
		if (GameSession.player.canUpgrade()) {
			new FirstRechargeDoubleDialog(new GoldRechargeCallback(this)).show();
		} else {
			dialog.engine.sendRequest(302, GameSession.player.getCacheId(), amount, "");
		}
	}
}
