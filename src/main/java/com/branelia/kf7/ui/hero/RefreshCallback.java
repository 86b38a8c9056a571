package com.branelia.kf7.ui.hero;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;

/**
 * The end of a battle's animation: the combat screen is done and goes back, which shows the
 * battle's result (RechargePanel.release).
 */
final class RefreshCallback implements Callback {
	final RechargePanel panel;

	RefreshCallback(RechargePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void invoke() {
		panel.done = true;
		GameContext.getInstance().goBack();
	}
}
