package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;

/**
 * The wait box a background step shows in place of the usual loading view: the controller's
 * loading box with its own text.
 */
public final class WaitDialog {

	public final void show(String msg) {
		GameContext.getInstance().showLoading(msg);
	}

	public final void dismiss() {
		GameContext.getInstance().hideLoading();
	}
}
