package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.proto.LayoutStyle;

/**
 * One of the player's running battles as the fief list shows it (BattleInfoCache.getMissions):
 * the battle and the army of the fief it is fought over.
 */
public final class Territory {
	private final BattleInfo battle;
	private final Army army;

	public Territory(BattleInfo battle, Army army) {
		this.battle = battle;
		this.army = army;
	}

	public final Army getArmy() {
		return army;
	}

	/**
	 * The id of the fief fought over, which is its army's id.
	 */
	public final long getArmyId() {
		return army.getArmyId();
	}

	public final int getAttackerId() {
		return battle.getAttackerId();
	}

	public final int getDefenderId() {
		return battle.getDefenderId();
	}

	/**
	 * The kind of the battle, a BattleType number (1 occupy, 2 plunder).
	 */
	public final int getBattleType() {
		return army.getActionType();
	}

	/**
	 * The attacking player; one not met yet shows as its id.
	 */
	public final Hero getAttacker() {
		return player(battle.getAttackerId());
	}

	/**
	 * The defending player; one not met yet shows as its id.
	 */
	public final Hero getDefender() {
		return player(battle.getDefenderId());
	}

	private static Hero player(int userId) {
		Hero user = CacheMgr.findUser(userId);
		return user != null ? user : Hero.wrap(new LayoutStyle().setWidth(Integer.valueOf(userId)).setLabel(
				String.valueOf(userId)));
	}
}
