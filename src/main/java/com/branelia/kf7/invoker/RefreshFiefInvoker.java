package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.ui.MyFiefScreen;

/**
 * The refresh button of the fief map: fetches the player's fief records and battles from the
 * server again, then redraws the fief list and the map.
 */
public final class RefreshFiefInvoker extends Invoker {
	private final MyFiefScreen screen;

	public RefreshFiefInvoker(MyFiefScreen screen) {
		this.screen = screen;
	}

	@Override
	protected final void run() throws GameException {
		GameSession.fiefManager.syncFromServer();
		GameSession.missionManager.syncFromServer();
	}

	@Override
	protected final void onSuccess() {
		screen.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "刷新失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在刷新";
	}
}
