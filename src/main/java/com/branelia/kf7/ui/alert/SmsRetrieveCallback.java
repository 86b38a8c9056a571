/*
 * Finishes SMS sign-in: from the login flow it enters the game, and otherwise it goes back and
 * refreshes the server list on the home screen.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.HomeView;

final class SmsRetrieveCallback implements Callback {
	final SmsRetrieveDialog dialog;

	SmsRetrieveCallback(SmsRetrieveDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void invoke() {
		if(dialog.fromLogin){
			dialog.engine.enterGame();
		}else{
			dialog.engine.goBack();
			((HomeView)GameContext.getScreen("home")).refreshServerList();	
		}
	}
}
