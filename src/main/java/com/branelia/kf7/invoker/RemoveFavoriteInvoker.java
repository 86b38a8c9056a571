package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;

/**
 * Removes a fief from the player's favourites and from the session's; the callback, when given,
 * runs afterwards (a favourites list refreshes itself with it).
 */
public final class RemoveFavoriteInvoker extends Invoker {
	private final long fiefId;
	private final Callback onDone;

	public RemoveFavoriteInvoker(long fiefId, Callback onDone) {
		this.fiefId = fiefId;
		this.onDone = onDone;
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient.getInstance().delFavorite(fiefId);
	}

	@Override
	protected final void onSuccess() {
		GameSession.unblockId(Long.valueOf(fiefId));
		context.showToast("已取消收藏");
		if (onDone != null) {
			onDone.invoke();
		}
	}

	@Override
	protected final String getFailMessage() {
		return "取消收藏失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "请稍候";
	}
}
