/*
 * Sends the favourite request in run() but marks the fief in the session only in onSuccess, so a
 * request that throws a GameException leaves the session as it was.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.net.GameServerClient;

/**
 * Adds a fief to the player's favourites and marks it so in the session.
 */
public final class AddFavoriteInvoker extends Invoker {
	private final long fiefId;

	public AddFavoriteInvoker(long fiefId) {
		this.fiefId = fiefId;
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient.getInstance().addFavorite(fiefId);
	}

	@Override
	protected final void onSuccess() {
		// The id is boxed as a Long, the same form RemoveFavoriteInvoker passes to unblockId.
		GameSession.blockId(Long.valueOf(fiefId));
		context.showToast("已收藏该领地");
	}

	@Override
	protected final String getFailMessage() {
		return "收藏失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "请稍候";
	}
}
