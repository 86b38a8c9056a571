package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.BattleStateResponse;
import com.branelia.kf7.model.BattleCache;
import com.branelia.kf7.model.BuildingOrder;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.PairInfo;
import com.branelia.kf7.task.Callback;

import java.util.Collections;
import java.util.List;

/**
 * Sends one god-soldier card to the siege of a city. The troop it brings and its price go into the
 * city's assist log, the player's assist count there grows by one, then the callback runs.
 */
public final class AssistGodSoldierInvoker extends Invoker {
	private final SiegeState battle;
	private final int price;
	private final int cardId;
	private final Callback callback;
	private BattleStateResponse response;

	public AssistGodSoldierInvoker(SiegeState battle, int price, int cardId, Callback callback) {
		this.battle = battle;
		this.price = price;
		this.cardId = cardId;
		this.callback = callback;
	}

	@Override
	protected final void run() throws GameException {
		response = GameServerClient.getInstance().requestBuyUnit(battle.getCityId(), cardId);
		BuildingOrder order = response.getStateInfo();
		if (order != null) {
			// the player whose side the god soldiers joined, whom the log names
			List users = order.getGroupId() == GameSession.player.getCacheId()
					? Collections.singletonList(GameSession.player.toItemBean())
					: CacheMgr.resolveUsers(Collections.singletonList(Integer.valueOf(order.getGroupId())));
			if (!users.isEmpty()) {
				order.setState((Hero) users.get(0));
			}
		}
	}

	@Override
	protected final void onSuccess() {
		long cityId = battle.getCityId();
		int userId = GameSession.player.getCacheId();
		if (response.getStateInfo() != null) {
			BattleCache.addEntry(cityId, price, response.getStateInfo());
		}
		BattleCache.putInfo(cityId, new PairInfo().setFirst(Integer.valueOf(userId))
				.setSecond(Integer.valueOf(BattleCache.getCachedValue(cityId, userId) + 1)));
		if (callback != null) {
			callback.invoke();
		}
	}

	@Override
	protected final String getFailMessage() {
		return "支援神兵失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在支援神兵";
	}
}
