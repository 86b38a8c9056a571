/*
 * Invoker task that asks the game server to abandon the territory's fief. On success it drops the
 * local fief record, alerts the player and navigates back; on failure the base class is given a
 * fixed failure text.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

final class AbandonTerritoryTask extends Invoker {
	final TerritoryDialog owner;

	private AbandonTerritoryTask(final TerritoryDialog owner) {
		this.owner = owner;
	}

	AbandonTerritoryTask(final TerritoryDialog owner, final byte unused) {
		this(owner);
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient.getInstance().abandonFief(owner.territory.getArmyId());
	}

	@Override
	protected final void onSuccess() {
		// The local record is removed only in onSuccess, so a failed server call leaves it in
		// place.
		GameSession.fiefManager.removeRecord(owner.territory.getArmyId());
		owner.engine.alert("您已放弃该领地!");
		owner.engine.goBack();
	}

	@Override
	protected final String getFailMessage() {
		return "放弃失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "请稍候";
	}
}
