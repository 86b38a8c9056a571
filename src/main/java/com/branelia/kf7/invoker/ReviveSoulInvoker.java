package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ManorInfo;
import com.branelia.kf7.net.GameServerClient;

/**
 * Revives the fallen souls of one manor: what the revive costs or brings goes to the session,
 * the city takes the manor's new state, and the page on top shows it.
 */
public final class ReviveSoulInvoker extends Invoker {
	private final int manorId;
	private ManorInfo result;

	public ReviveSoulInvoker(int manorId) {
		this.manorId = manorId;
	}

	@Override
	protected final void run() throws GameException {
		result = GameServerClient.getInstance().requestRevive(manorId);
	}

	@Override
	protected final void onSuccess() {
		GameSession.applyResponse(result.getReward());
		if (result.getBuilding() != null) {
			GameSession.cityInfo.copyFrom(result.getBuilding());
		}
		context.showToast("复活成功");
		context.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "复活失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在复活";
	}
}
