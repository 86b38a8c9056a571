/*
 * Runs one battle request chosen by battleType, caches the returned battle data, and builds a
 * BattleReport and a BattleSequence from it. Inside run it also updates session and GameContext
 * state from the outcome. onSuccess then runs the caller's callback and hands the sequence to a
 * RechargePanel. Any type other than common, plunder, duel or massacre makes run return early with
 * battle left null.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.animation.BattleSequence;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.EmptyHolder;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.BattleEnterResponse;
import com.branelia.kf7.message.CommonAttackResponse;
import com.branelia.kf7.message.PlunderAttackResponse;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.HolyInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.hero.RechargePanel;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class WarInvoker extends Invoker {
	/**
	 * Stays null when run exits early for an unknown battle type; onSuccess tests it to pick its
	 * branch.
	 */
	private BattleReport battle = null;
	private long targetKey;
	private int ownerId;
	private int battleType;
	private long time;
	private com.branelia.kf7.task.Callback onSuccess;
	/**
	 * The constructor sets this to null, and it is passed to bindSequence as it is.
	 */
	private com.branelia.kf7.task.Callback onFail;
	private int targetId;
	private PlayerInfo armyInfo;
	/**
	 * A BattleSequence, separate from the int GameContext.battleResult set in run.
	 */
	private BattleSequence battleResult;

	public WarInvoker(int battleType, int ownerId, int targetId, long targetKey,
			long time, Callback c) {
		this.battleType = battleType;
		this.ownerId = ownerId;
		this.targetId = targetId;
		this.targetKey = targetKey;
		this.time = time;
		this.onSuccess = c;
		this.onFail = null;
	}

	@Override
	protected final void run() throws GameException {
		Reward3 r = null;
		// Type 0 is handled as a common attack.
		if (BattleType.E_BATTLE_COMMON_ATTACK.getNumber() == battleType
				|| battleType == 0) {
			CommonAttackResponse ab = GameServerClient.getInstance()
					.commonAttack(ownerId,targetId,targetKey);
			this.armyInfo = ab.getBattleData();
			r = ab.getReward();
		} else if (BattleType.E_BATTLE_PLUNDER_ATTACK.getNumber() == battleType) {
			PlunderAttackResponse ab = GameServerClient.getInstance()
					.plunderAttack(ownerId,targetId,targetKey);
			this.armyInfo = ab.getBattleData();
			r = ab.getReward();
		} else if (BattleType.E_BATTLE_DUEL_ATTACK.getNumber() == battleType
				|| BattleType.E_BATTLE_MASSACRE_ATTACK.getNumber() == battleType) {
			BattleEnterResponse ab = GameServerClient.getInstance()
					.requestDuel(ownerId,targetId,targetKey);
			this.armyInfo = ab.getBattleData();
			// Duel and massacre take their Reward3 from getPlayerInfo rather than getReward.
			r = ab.getPlayerInfo();
		} else {
			return;
		}

		GameSession.missionManager.update(time);
		EmptyHolder armyManager = GameSession.armyManager;
		// Battle data is cached once per id, so a report whose id is already present is not added
		// again.
		if (GameContext.getInstance().getBattleLogCache().find(armyInfo.getId()
				.longValue()) == null) {
			GameContext.getInstance().getBattleLogCache().add(this.armyInfo);
		}
		this.battle = new BattleReport();
		this.battle.load(this.armyInfo);
		List<Long> avoidCacheIds = new ArrayList<Long>(1);
		avoidCacheIds.add(this.battle.getDefender().getId());

		// The protect-time update needs all three conditions: Hero.isSpecialId accepts the
		// defender id, the attacker and defender report ids are equal, and the city cache holds
		// the defender id. The cached entry is then cast to HolyInfo.
		if (Hero.isSpecialId(this.armyInfo.getDefenderId()
				.intValue())
				&& this.battle.getAttacker().getId() == this.battle.getDefender()
						.getId()
				&& CacheMgr.cityCache.contains(this.battle.getDefender()
						.getId())) {
			HolyInfo holyCity = (HolyInfo) CacheMgr.cityCache
					.get(this.battle.getDefender()
							.getId());
			SiegeEntry supremacyBattleInfo = GameSession.fiefManager
					.getCard(targetKey);
			// If there is no fief card for targetKey, the update is skipped.
			if (supremacyBattleInfo != null) {
				// The value is server time divided by 1000 plus the holy city's protect time, cast
				// to int; for example, 5,000,000 and 600 give 5600.
				supremacyBattleInfo.getBattleInfo().setTime(
						(int) (GameContext.getServerTime() / 1000 + holyCity.getProtectTime()));
			}
		}
		battleResult = new BattleSequence(battle, r);
		if (this.battle != null) {
			ViewUtil.recordBattle(this.battle);
			if (this.battle.isFinished()) {
				if (this.battle.isWin()) {
					// battleResult is 1 for a win and -1 for a loss. It is unchanged for a
					// draw or an unfinished battle.
					GameContext.battleResult = 1;
				} else if (this.battle.isLose()) {
					// the guides after a defeat (StepMgr) look at both once the city shows again
					GameContext.battleResult = -1;
					GameContext.guideState = -1;
					if (BattleType.E_BATTLE_MASSACRE_ATTACK
							.getNumber() == battleType
							&& this.battle.hasCompensation()) {
						// Massacre losses with compensation also fetch a reward and apply it to
						// the session inside run, so a failure there throws like the battle
						// request itself.
						GameSession.applyResponse(GameServerClient
								.getInstance().fetchReward(
										1, 8));
					}
				}
			}
		}
	}

	@Override
	protected final void onSuccess() {
		// The caller's callback runs first, whether or not a battle was built.
		if (onSuccess != null) {
			onSuccess.invoke();
		}
		if (this.battle != null) {
			new RechargePanel().bindSequence(battleResult, onFail);
		} else if (onFail != null) {
			onFail.invoke();
		}
	}

	@Override
	protected final String getFailMessage() {
		return context.getString(R.string.WarInvoker_failMsg);
	}

	@Override
	protected final String getLoadingMessage() {
		return context.getString(R.string.WarInvoker_loadingMsg);
	}
}
