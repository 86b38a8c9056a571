/*
 * Handles the confirm button of the copy-opening dialog. It dismisses the dialog, then either
 * shows the recharge dialog or sends troops with the required energy.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.alert.ResetChargeDialog;

final class CopyConfirmClickListener implements android.view.View.OnClickListener {
	final CopyConfirmDialog dialog;
	final BattleSetupPage owner;
	final boolean shouldCheckEnergy;
	final int requiredEnergy;

	CopyConfirmClickListener(CopyConfirmDialog confirmdialog,
			BattleSetupPage battlesetuppage, boolean checkEnergy, int energy) {
		super();
		dialog = confirmdialog;
		owner = battlesetuppage;
		shouldCheckEnergy = checkEnergy;
		requiredEnergy = energy;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		// The currency check runs only when checking is enabled. With checking on and energy 20, a
		// currency of 15 shows the recharge dialog and 20 sends troops. With checking off, troops
		// are sent regardless of currency.
		if (shouldCheckEnergy
				&& GameSession.player.getCurrency() < requiredEnergy)
			(new ResetChargeDialog()).show();
		else
			dialog.owner.sendTroops(requiredEnergy);
	}
}
