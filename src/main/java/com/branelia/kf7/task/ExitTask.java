/*
 * Saves the current game state into the player, then asks the server client for a sign response.
 * Any exception is printed rather than thrown, so the running thread ends quietly.
 */
package com.branelia.kf7.task;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.net.GameServerClient;

final class ExitTask implements Runnable {
	@Override
	public final void run() {
		GameSession.player.setState(GameContext.getState());
		try {
			GameServerClient.getInstance().requestSignResponse();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
