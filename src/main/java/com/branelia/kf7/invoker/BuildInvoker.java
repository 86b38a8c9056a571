package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.ManorStateResponse;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Builds a building level in the player's city, or raises the held building of its kind to it,
 * the way the dialog's button of that index offers. The reply holds what it cost and the city
 * after it, which replaces the session's city.
 */
public class BuildInvoker extends Invoker {
	private final int buildIndex;
	/** The level that is built. */
	protected final Building building;
	private Reward3 reward;

	public BuildInvoker(int buildIndex, Building building) {
		this.buildIndex = buildIndex;
		this.building = building;
	}

	@Override
	protected void run() throws GameException {
		ManorStateResponse response = GameServerClient.getInstance().buildBuilding(buildIndex,
				building.getId());
		reward = response.getManorInfo();
		GameSession.cityInfo.copyFrom(response.getFief());
	}

	/**
	 * Takes the cost into the session, tells the player and shows the city anew.
	 */
	@Override
	protected void onSuccess() {
		context.showResult(reward, false, false);
		context.showToast(getLoadingMessage() + "成功");
		context.refresh();
	}

	@Override
	protected String getFailMessage() {
		return getLoadingMessage() + "失败";
	}

	@Override
	protected String getLoadingMessage() {
		return (building.getLevel() > 1 ? "升级" : "建造") + building.getName();
	}
}
