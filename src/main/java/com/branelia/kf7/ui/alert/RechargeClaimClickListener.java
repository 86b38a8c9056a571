/*
 * Closes the RechargeDialog when clicked and opens the engine's charge screen with the current
 * player's item bean.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class RechargeClaimClickListener implements View.OnClickListener {
	RechargeClaimClickListener(RechargeDialog dialog) {
		this.owner = dialog;
	}

	final public void onClick(View v) {
		owner.dismiss();
		owner.engine.openCharge(GameSession.player.toItemBean());
	}

	final RechargeDialog owner;
}
