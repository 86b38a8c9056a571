/*
 * Closes the recharge prompt and opens the charge screen for the current session player, passed as
 * an item bean.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.cache.GameSession;

final class PayClickListener implements OnClickListener {

	PayClickListener(RechargeDialog paramRechargeDialog) {
		outer = paramRechargeDialog;
	}

	final RechargeDialog outer;

	@Override
	public void onClick(View paramView) {
		outer.dismiss();
		outer.engine.openCharge(GameSession.player.toItemBean());
	}

}
