package com.branelia.kf7.activity;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.net.GameServerClient;

/**
 * A load step that asks the server, run in the background while the loading goes on: the
 * player's favourite fiefs, or the server's clock.
 */
final class LoadPartInvoker extends SilentInvoker {
	static final int FAVORITES = 0;
	static final int CLOCK = 1;

	private final int part;

	LoadPartInvoker(int part) {
		this.part = part;
	}

	@Override
	protected final void run() throws GameException {
		if (part == FAVORITES) {
			GameSession.loadBlockedIds();
		} else {
			GameServerClient.getInstance().syncServerTime(0, 0);
		}
	}

	@Override
	protected final void onSuccess() {
	}
}
