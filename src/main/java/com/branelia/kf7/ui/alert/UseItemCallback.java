package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.Callback;

final class UseItemCallback implements Callback {
	final UseItemClickListener listener;
	
	UseItemCallback(UseItemClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onCallback() {
		new UseItemTask2(listener.dialog, listener.dialog.store, GameSession.player.getDefaultHero()).execute();
	}
	
}
