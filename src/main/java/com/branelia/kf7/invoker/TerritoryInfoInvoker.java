package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.hero.TerritoryDialog;

import java.util.Collections;
import java.util.List;

/**
 * The details of the territory at a map position (a siege's target): fetched with its players,
 * then shown in the territory dialog.
 */
public final class TerritoryInfoInvoker extends Invoker {
	private final long position;
	private Army territory;

	public TerritoryInfoInvoker(long position) {
		this.position = position;
	}

	@Override
	protected final void run() throws GameException {
		List list = GameServerClient.getInstance().fetchArmies(
				Collections.singletonList(Long.valueOf(position)));
		if (!list.isEmpty()) {
			territory = (Army) list.get(0);
			CacheMgr.fillBattleUsers(territory);
		}
	}

	@Override
	protected final void onSuccess() {
		if (territory != null) {
			new TerritoryDialog().open(territory);
		}
	}

	@Override
	protected final String getFailMessage() {
		return "获取领地信息失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在加载";
	}
}
