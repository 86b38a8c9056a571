package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Buys the production building of one of the player's fiefs, or upgrades it to the level given,
 * the way the dialog's button of that index offers; the fief records are fetched again after it.
 */
public class ProduceInvoker extends Invoker {
	private final int buildIndex;
	/** The level that is bought. */
	protected final Building building;
	/** The fief's position. */
	protected final long fiefId;
	private Reward3 reward;

	public ProduceInvoker(int buildIndex, Building building, long fiefId) {
		this.buildIndex = buildIndex;
		this.building = building;
		this.fiefId = fiefId;
	}

	@Override
	protected void run() throws GameException {
		reward = GameServerClient.getInstance().buildFiefBuilding(buildIndex, building.getId(),
				fiefId);
		GameSession.fiefManager.syncFromServer();
	}

	/**
	 * Takes the cost into the session and tells the player.
	 */
	@Override
	protected void onSuccess() {
		context.showResult(reward, false, false);
		context.showToast(getLoadingMessage() + "成功");
	}

	@Override
	protected String getFailMessage() {
		return getLoadingMessage() + "失败";
	}

	@Override
	protected String getLoadingMessage() {
		return (building.getLevel() > 1 ? "升级" : "购买") + building.getName();
	}
}
