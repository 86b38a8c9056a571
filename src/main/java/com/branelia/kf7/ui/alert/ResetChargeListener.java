/*
 * Confirm handler of a ResetCopyDialog: it closes the dialog, then starts a full reset when the
 * player's currency is at least the dialog's gold cost, or else shows the recharge prompt.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

import java.util.List;

final class ResetChargeListener implements View.OnClickListener {
	final ResetCopyDialog outer;
	final List items;
	
	ResetChargeListener(ResetCopyDialog outer, List items) {
		this.outer = outer;
		this.items = items;
	}

	@Override
	public final void onClick(View v) {
		outer.dismiss();
		// Not enough gold: offer a recharge instead of resetting
		if (GameSession.player.getCurrency() >= outer.goldCost) {
			new ResetAllTask(outer,items).start2();
		} else {
			new ResetChargeDialog().show();
		}
	}
}
