/*
 * Deferred form of the gold recharge request: when invoked, it sends request 302 with the player's
 * cache id and the amount held by the originating click listener.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.Callback;

final class GoldRechargeCallback implements Callback{
	final GoldRechargeClickListener clickListener;
	
	GoldRechargeCallback(GoldRechargeClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void invoke() {
		clickListener.dialog.engine.sendRequest(302, GameSession.player.getCacheId(),
				clickListener.amount, "");
	}
	
}
