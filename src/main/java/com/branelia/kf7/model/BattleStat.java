package com.branelia.kf7.model;

/**
 * What a player fought in a day, as the mars honor ranking lists it: the enemies killed.
 */
public final class BattleStat {
	private final int killCount;

	public BattleStat(int killCount) {
		this.killCount = killCount;
	}

	public int getKillCount() {
		return killCount;
	}
}
