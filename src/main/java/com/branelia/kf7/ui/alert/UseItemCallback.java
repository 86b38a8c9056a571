/*
 * Runs when the overwrite confirmation is accepted. It starts the same UseBagItemTask that the
 * click listener starts directly, with the bag dialog, its store and the player's item bean.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.Callback;

final class UseItemCallback implements Callback {
	final UseItemClickListener listener;
	
	UseItemCallback(UseItemClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void invoke() {
		new UseBagItemTask(listener.dialog, listener.dialog.store, GameSession.player.toItemBean()).start2();
	}
	
}
