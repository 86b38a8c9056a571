package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

/**
 * The game settings kept in the settings file (CacheMgr.gameConfig), read through
 * GameContext.getConfigInt.
 */
public final class GameSettings {

	/**
	 * Whether the granary always shows as full (setting foodFull 1).
	 */
	public final boolean isFoodFull() {
		return GameContext.getConfigInt("foodFull") == 1;
	}

	/**
	 * What finishing an upgrade early costs per 100 seconds left (setting upgradeBaseCost).
	 */
	public final int getBaseCost() {
		return GameContext.getConfigInt("upgradeBaseCost");
	}

	/**
	 * The percent each earlier early finish adds to that cost (setting upgradeRate).
	 */
	public final int getRate() {
		return GameContext.getConfigInt("upgradeRate");
	}

	/**
	 * How many early finishes at most add to that cost (setting upgradeMaxLevel).
	 */
	public final int getMaxLevel() {
		return GameContext.getConfigInt("upgradeMaxLevel");
	}

	/**
	 * What identifying a hero's potential costs in ingots (setting identifyCost).
	 */
	public final int getRmb() {
		return GameContext.getConfigInt("identifyCost");
	}

	/**
	 * The stamina a hero needs to lead troops out of a fief (setting dispatchMinStamina).
	 */
	public final int getMinStamina() {
		return GameContext.getConfigInt("dispatchMinStamina");
	}

	/**
	 * What a hero leading a dispatch costs (setting dispatchHeroCost).
	 */
	public final int getCost() {
		return GameContext.getConfigInt("dispatchHeroCost");
	}
}
