/*
 * Runs when the player confirms the low-stamina dialog: if the currency is below the quoted cost
 * it opens ResetChargeDialog, otherwise it sends a RecoverRequest for the page's officer whose
 * completion refreshes the troop panel.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.RecoverRequest;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ResetChargeDialog;

final class StaminaRecoverCallback implements Callback{
	final int requiredStamina;
	final DispatchClickListener clickHandler;

	StaminaRecoverCallback(DispatchClickListener listener, int cost) {
		clickHandler = listener;
		requiredStamina = cost;
	}

	@Override
	public final void invoke() {
		if(GameSession.player.getCurrency()<requiredStamina){
			new ResetChargeDialog().show();
		}else{
			new RecoverRequest(clickHandler.owner.dispatchData,
						clickHandler.owner.dispatchData.calcCost(), new TroopPanelRefreshCallback(this)).start2();
		}
	}
}
