/*
 * Closes the recharge prompt and sends request 302 with the current player's cache id, the
 * dialog's recharge amount and an empty trailing argument.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.cache.GameSession;

final class RechargeClickListener implements OnClickListener {

	RechargeClickListener(RechargeDialog paramRechargeDialog) {
		outer = paramRechargeDialog;
	}

	final RechargeDialog outer;

	@Override
	public void onClick(View paramView) {
		outer.dismiss();
		// rechargeAmount is assigned in RechargeDialog.show before this listener is attached, so
		// it already holds the shown amount.
		outer.engine.sendRequest(302, GameSession.player.getCacheId(), outer.rechargeAmount, "");
	}

}
