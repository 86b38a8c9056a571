/*
 * Closes the RechargeDialog when clicked, then sends request 302 through the engine with the
 * player's cache id, 600 and an empty string.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class RechargeMailClickListener implements View.OnClickListener {
	RechargeMailClickListener(RechargeDialog dialog) {
		this.owner = dialog;
	}

	final public void onClick(View v) {
		owner.dismiss();
		owner.engine.sendRequest(302,
				GameSession.player.getCacheId(), 600, "");
	}

	final RechargeDialog owner;
}
