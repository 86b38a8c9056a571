package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;

/**
 * The player's attack or sally in a siege (WarInfoPage): the server's state of the siege after it
 * replaces the page's, the action's cooldown starts, then the callback runs.
 */
public final class RefreshSiegeInvoker extends Invoker {
	private final long position;
	private final long siegeId;
	private final SiegeState siege;
	private final Callback callback;
	private SiegeState result;

	public RefreshSiegeInvoker(long position, long siegeId, SiegeState siege, Callback callback) {
		this.position = position;
		this.siegeId = siegeId;
		this.siege = siege;
		this.callback = callback;
	}

	@Override
	protected final void run() throws GameException {
		result = GameServerClient.getInstance().refreshSiege(position, siegeId).getSiege();
	}

	@Override
	protected final void onSuccess() {
		siege.updateFrom(result, null);
		siege.setLastActionTime(GameContext.getServerTimeSeconds());
		if (callback != null) {
			callback.invoke();
		}
	}

	@Override
	protected final String getFailMessage() {
		return "战斗失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在战斗";
	}
}
