package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Ends the main city's weak state on the server; the player's weak status is then cleared and
 * the main city shown again.
 */
final class WeakRemoveTask extends Invoker {
	final WeakDetailDialog dialog;
	private Reward3 result;

	WeakRemoveTask(WeakDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final void run() throws GameException {
		result = GameServerClient.getInstance().requestWeakRemove(dialog.city.getId(), dialog.weakId);
	}

	@Override
	protected final void onSuccess() {
		dialog.dismiss();
		dialog.player.clearWeak();
		GameSession.applyResponse(result);
		context.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "解除虚弱失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "解除虚弱中";
	}
}
