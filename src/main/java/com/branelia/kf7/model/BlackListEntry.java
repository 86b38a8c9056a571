package com.branelia.kf7.model;

/**
 * One player of a list of players (friends, the black list): the player, its guild and its tier,
 * as GameSession.buildItemList puts them together.
 */
public final class BlackListEntry {
	private Hero hero;
	private ArmyStats armyStats;
	private ItemCount tier;

	public final Hero getHero() {
		return hero;
	}

	public final void setHero(Hero hero) {
		this.hero = hero;
	}

	/**
	 * The player's guild; null when it has none or the guild is not known.
	 */
	public final ArmyStats getArmyStats() {
		return armyStats;
	}

	public final void setArmyStats(ArmyStats armyStats) {
		this.armyStats = armyStats;
	}

	/**
	 * The player's tier; null when it has none.
	 */
	public final ItemCount getTier() {
		return tier;
	}

	public final void setTier(ItemCount tier) {
		this.tier = tier;
	}
}
