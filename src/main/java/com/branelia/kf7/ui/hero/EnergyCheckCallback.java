/*
 * Runs once energy is needed on the battle setup page. If the player's currency is below the
 * required amount it shows the recharge dialog. Otherwise it starts a recovery request for the
 * page's general at that general's computed cost, and CloseCallback reloads the troop view when
 * the request completes.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.invoker.RecoverRequest;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ResetChargeDialog;
import com.branelia.kf7.cache.GameSession;

final class EnergyCheckCallback implements Callback {
	final BattleSetupPage owner;
	final int energy;

	EnergyCheckCallback(BattleSetupPage battlesetuppage, int requiredEnergy) {
		super();
		owner = battlesetuppage;
		energy = requiredEnergy;
	}

	public final void invoke() {
		if (GameSession.player.getCurrency() < energy)
			new ResetChargeDialog().show();
		else
			(new RecoverRequest(owner.general, owner.general.calcCost(),
					new CloseCallback(this))).start2();
	}
}
