/*
 * Callback for FindPasswordDialog that goes back one screen through the dialog's engine. When the
 * dialog was not opened from login, it also asks the home screen to check the version.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.HomeView;

final class ReturnHomeCallback implements Callback {
	final FindPasswordDialog owner;

	ReturnHomeCallback(FindPasswordDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void invoke() {
		if (owner.fromLogin) {
			owner.engine.goBack();
		} else {
			owner.engine.goBack();
			((HomeView) GameContext.getScreen("home")).onCheckVersion();
		}
	}
}
