/*
 * Sends an expedition request for the given heroes toward a target army and keeps the returned
 * Reward3. On success it shows a troop-move tip and the result, then refreshes the game view and
 * the target army. run fills result and onSuccess reads it, so onSuccess relies on run having
 * finished the request.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.TroopMoveTip;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.PriceCalculator;

import java.util.List;

public final class ExpeditionInvoker extends Invoker {
	private Army source;
	private Army target;
	private List heroes;
	private int armyId;
	private Officer extra;
	private Reward3 result;
	private int count;

	public ExpeditionInvoker(int armyId, Army source, Army target,List heroes, Officer extra, int count) {
		this.armyId = armyId;
		this.source = source;
		this.target = target;
		this.heroes = heroes;
		this.extra = extra;
		this.count = count;
	}

	@Override
	protected final void run() throws GameException {
		// A null extra sends officer id 0.
		long id = extra != null ? extra.getId() : 0;
		// Owner id, army id and city id all come from the target, while armyId and count pass
		// through from the constructor.
		this.result = GameServerClient.getInstance().expedition(target.getOwnerId(), target.getArmyId(),
																									armyId,
																									target.getCityInfo().getId(),
																									heroes, id, count).getReward();
	}

	@Override
	protected final void onSuccess() {
		// This local count shadows the field. It is the configured officer cost when extra has a
		// positive id, else 0: for example, an extra with id 0 is sent as 0 and shows a cost of 0.
		int count = extra != null && extra.getId() > 0 ?
								CacheMgr.officerConfig.getCost() : 0;
		// The hero counts are summed by PriceCalculator, and the tip is placed at the grid center
		// of the target's army id.
		new TroopMoveTip().show(3,
							 PriceCalculator.sumCounts(heroes), 
							 result.getCost(), 
							 0, 
							 result.getTime(), 
							 count, 
							 GridUtil.gridCenterOf(target.getArmyId()));
		context.showResult(result);
		GameContext.getInstance().refresh();
		context.refreshArmy(target);
	}

	@Override
	protected final String getFailMessage() {
		return "出征失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在出征";
	}
}
