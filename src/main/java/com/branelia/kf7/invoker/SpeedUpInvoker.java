/*
 * Sends a speed-up deal for a building holder against a target army and shows the returned Reward3
 * on success. The class and onSuccess are not final, so a subclass can change the follow-up.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.Team;
import com.branelia.kf7.net.GameServerClient;

public class SpeedUpInvoker extends Invoker{
	private BuildingHolder source;
	private Army target;
	private Reward3 result;
	
	public SpeedUpInvoker(BuildingHolder source, Army target) {
		this.source = source;
		this.target = target;
	}
	@Override
	protected final void run() throws GameException {
		// Only the target's army id is sent, inside a new Team with 0 as its second value.
		this.result = GameServerClient.getInstance().requestDeal(source, new Team(target.getArmyId(), 0));
	}

	@Override
	protected void onSuccess() {
		context.showResult(result);
	}

	@Override
	protected final String getFailMessage() {
		return "加速失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "加速";
	}
}
