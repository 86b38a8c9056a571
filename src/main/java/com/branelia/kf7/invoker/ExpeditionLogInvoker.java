/*
 * Submits an attack order of a given battle type against a target army and keeps both the returned
 * Reward3 and the target's tile info. On success it shows an attack tip and the result, then
 * refreshes the game view and the target army. For plunder orders, run also marks the target as
 * plundered in the world data once submitOrder returns. Error code 1108 gets its own alert instead
 * of the base error dialog.
 */
package com.branelia.kf7.invoker;

import android.util.Log;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.MapTile;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.ui.alert.ExpeditionFailAlert;
import com.branelia.kf7.ui.alert.TroopMoveTip;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.PriceCalculator;

import java.util.List;

public final class ExpeditionLogInvoker extends Invoker {
	private Army source;
	private Army target;
	private List heroes;
	private int armyId;
	private int type;
	private Officer extra;
	private Reward3 result;
	private int count;
	private MapTile troopInfo;

	public ExpeditionLogInvoker(int armyId, int type, Army source, Army target,List heroes, Officer extra, int count) {
		this.armyId = armyId;
		this.type = type;
		this.source = source;
		this.target = target;
		this.heroes = heroes;
		this.extra = extra;
		this.count = count;
	}

	@Override
	protected final void run() throws GameException {
		long id = extra != null ? extra.getId() : 0;
		this.result = GameServerClient.getInstance().submitOrder(target, armyId,
																												type, heroes,
																												id, count).getReward();
		// This is read after submitOrder returns, and onSuccess takes the tip's fourth value from
		// its count.
		this.troopInfo = target.getTileInfo();
		// The mark is set only when submitOrder did not throw, because the request comes first.
		if(this.type == BattleType.E_BATTLE_PLUNDER_ATTACK.getNumber()){
			GameSession.worldData.markPlundered(target.getArmyId());
		}
	}

	@Override
	protected final void onError(GameException e) {
		// Code 1108 is logged under the same tag the base class uses and answered with
		// ExpeditionFailAlert. Every other code falls back to the base message dialog.
		if(e.getCode() == 1108){
			Log.e("Invoker fail", Log.getStackTraceString(e));
			new ExpeditionFailAlert().show();
		}else{
			super.onError(e);
		}
	}
	
	@Override
	protected final void onSuccess() {
		// This local count shadows the field: it is the officer cost when extra has a positive id,
		// else 0.
		int count = extra != null && extra.getId() > 0 ?
								CacheMgr.officerConfig.getCost() : 0;
		int armyId = this.armyId;
		new TroopMoveTip().showAttack(type, 
							 PriceCalculator.sumCounts(heroes), 
							 result.getCost(), 
							 troopInfo.getCount(), 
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
		return "出征中";
	}
}
