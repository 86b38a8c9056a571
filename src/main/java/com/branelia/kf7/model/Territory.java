package com.branelia.kf7.model;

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
}
