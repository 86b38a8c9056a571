/*
 * Dismisses the sortie confirmation, then compares the player's currency with the battle's reset
 * cost for the page's position. If the currency is short it shows the recharge dialog instead of
 * dispatching; otherwise it dispatches with the dialog's mode.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.alert.ResetChargeDialog;

final class AllianceSetoffClickListener implements android.view.View.OnClickListener {
	final SetoffConfirmDialog dialog;
	final BattleSetupPage owner;
	final int mode;

	AllianceSetoffClickListener(SetoffConfirmDialog setoffconfirmdialog,
			BattleSetupPage battlesetuppage, int dispatchMode) {
		super();
		dialog = setoffconfirmdialog;
		owner = battlesetuppage;
		mode = dispatchMode;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		// A currency exactly equal to the cost passes, and dispatch gets 1 as its second argument,
		// where the plain sortie button passes 0.
		if (GameSession.player.getCurrency() < dialog.owner.battle.getResetCost(dialog.owner.position.number))
			(new ResetChargeDialog()).show();
		else
			dialog.owner.startDispatch(mode, 1);
	}
}
