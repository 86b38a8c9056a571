/*
 * Handles the confirmation of a stage reset. It closes the dialog, then resets with items (mode 1)
 * or with gold (mode 2). When the player's currency is below the gold cost, it opens a recharge
 * dialog instead. Equal currency is enough: 50 against a cost of 50 resets.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.cache.GameSession;

final class ResetCopyClickListener implements OnClickListener {

	ResetCopyClickListener(ResetCopyDialog paramResetCopyDialog) {
		outer = paramResetCopyDialog;
	}

	final ResetCopyDialog outer;

	@Override
	public void onClick(View paramView) {
		outer.dismiss();
		if (!outer.useGold) {
			new ResetSingleTask(outer, outer.copy, 1).start2();
		} else {
			if (GameSession.player.getCurrency() >= outer.goldCost) {
				new ResetSingleTask(outer, outer.copy, 2).start2();
			} else {
				ResetChargeDialog dialog = new ResetChargeDialog();
				dialog.show();
			}
		}
	}

}
