package com.branelia.kf7.ui.list;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroEnhanceStartResponse;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.hero.StrengthenPage;

/**
 * Sends the enhance request for one option and refreshes the strengthen page when it succeeds.
 */
final class StrengthenTask extends Invoker {
	private HeroEnhanceStartResponse data;
	final StrengthenAdapter adapter;
	private int strengthenId;

	public StrengthenTask(StrengthenAdapter adapter, int strengthenId) {
		this.adapter = adapter;
		this.strengthenId = strengthenId;
	}

	@Override
	protected final void run() throws GameException {
		this.data = GameServerClient.getInstance().requestEnhance(
				adapter.hero.getId(), this.strengthenId);
		// The returned hero is applied here in run, before onSuccess.
		adapter.hero.copyFrom(data.getHero());
	}

	@Override
	protected final void onSuccess() {
		// The reply's resource changes go into the session. The page is redrawn only when a
		// StrengthenPage is the current page.
		context.showResult(data.getReward(), false, false);
		if (context.getCurrentPanel() != null
				&& context.getCurrentPanel() instanceof StrengthenPage) {
			((StrengthenPage) context.getCurrentPanel()).show();
		}
	}

	@Override
	protected final String getFailMessage() {
		return "获取数据失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在强化";
	}
}
