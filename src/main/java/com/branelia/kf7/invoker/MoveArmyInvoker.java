/*
 * Sends a manor-move request for the given heroes and keeps the returned Reward3. On success it
 * shows a move tip and the result and refreshes the game view. Which army id is sent depends on
 * whether the source is the session's city.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.TroopMoveTip;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.PriceCalculator;

import java.util.List;

public final class MoveArmyInvoker extends Invoker {
	private Army source;
	private Army target;
	private List heroes;
	private int armyId;
	private Officer extra;
	private Reward3 result;

	public MoveArmyInvoker(int armyId, Army source, Army target,List heroes, Officer extra) {
		this.armyId = armyId;
		this.source = source;
		this.target = target;
		this.heroes = heroes;
		this.extra = extra;
	}

	@Override
	protected final void run() throws GameException {
		// A negative officer id is still sent; only a null extra or an id of 0 becomes 0.
		long id = 0;
		if(extra != null && extra.getId() != 0){
			id = extra.getId();
		}
		// When the source's army id equals cityInfo's id, the target's army id is sent; otherwise
		// the source's own id is sent.
		if (source.getArmyId() == GameSession.cityInfo.getId()) {
			this.result = GameServerClient.getInstance().requestManorMove(target.getArmyId(),
																												armyId, heroes, id).getManorInfo();
		} else {
			this.result = GameServerClient.getInstance().requestManorMove(source.getArmyId(),
																						armyId, heroes, id).getManorInfo();
		}
	}

	@Override
	protected final void onSuccess() {
		// The officer cost is passed as 0 here even when extra is set, unlike the expedition tips.
		new TroopMoveTip().show(4,
							 			 PriceCalculator.sumCounts(heroes), 
							 			 result.getCost(), 
							 			 0, 
							 			 result.getTime(), 
							 			 0, 
							 			 GridUtil.gridCenterOf(target.getArmyId()));
		GameContext.getInstance().showResult(result);
		// No refreshArmy call follows, unlike the expedition invokers.
		GameContext.getInstance().refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "调动军队失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在调动军队";
	}
}
