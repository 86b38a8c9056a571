package com.branelia.kf7.task;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.HomeView;

/**
 * The home screen's account switch: forgets the account kept on this device, so the next login
 * starts from a new one, and shows the home screen idle again.
 */
public final class HomeActionTask {
	private final HomeView homeView;

	public HomeActionTask(HomeView homeView) {
		this.homeView = homeView;
	}

	public final void execute() {
		GameContext.getInstance().getStorage().remove(GameContext.accountKey);
		homeView.resetUi();
	}
}
