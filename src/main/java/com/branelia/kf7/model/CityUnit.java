package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A player's city as another player sees it; CityInfo.getOutputFor reads its level.
 */
public final class CityUnit {
	private int level;
	private LevelCache player;
	private String sign;
	private Integer guildId;
	private ArmyStats guild;
	private List armies;
	private List heroes;

	public CityUnit() {
	}

	/**
	 * A player as fetched by id: the player's data and the guild id (null without one).
	 */
	public CityUnit(LevelCache player, Integer guildId) {
		this.player = player;
		this.guildId = guildId;
		this.sign = player == null ? null : player.getDescription();
		this.level = player == null ? 0 : player.getLevel();
	}

	public final Integer getUserId() {
		return player == null ? null : Integer.valueOf(player.getCacheId());
	}

	/**
	 * The player's soldiers (ArmItem); null until they are fetched.
	 */
	public final List getArmies() {
		return armies;
	}

	public final void setArmies(List armies) {
		this.armies = armies;
	}

	/**
	 * The player's heroes (Officer); null until they are fetched.
	 */
	public final List getHeroes() {
		return heroes;
	}

	/**
	 * Keeps the heroes of the player's commanders (CommanderInfo, as requestFriends gives them).
	 */
	public final void setHeroes(List commanders) {
		heroes = new ArrayList();
		for (Iterator it = commanders.iterator(); it.hasNext();) {
			heroes.add(((CommanderInfo) it.next()).getHero());
		}
	}

	/**
	 * How many heroes the player may hold, by his level.
	 */
	public final int getHeroLimit() {
		return player == null ? 0 : player.getMaxHeroCount();
	}

	public final int getLevel() {
		return level;
	}

	public final LevelCache getPlayer() {
		return player;
	}

	public final String getSign() {
		return sign;
	}

	/**
	 * The player's guild id; null or 0 when the player has none.
	 */
	public final Integer getGuildId() {
		return guildId;
	}

	public final boolean hasGuild() {
		return guildId != null && guildId.intValue() > 0;
	}

	/**
	 * The guild itself when it was loaded with the player, else null.
	 */
	public final ArmyStats getGuild() {
		return guild;
	}

	public final void setGuild(ArmyStats guild) {
		this.guild = guild;
	}

	/**
	 * Whether the player cannot be attacked now: while the weak (protection) status lasts.
	 */
	public final boolean isAttackBlocked() {
		return player != null && player.hasWeak();
	}

	/**
	 * Whether the player's city cannot be massacred: only a wanted player's can.
	 */
	public final boolean isMassacreBlocked() {
		return player == null || !player.hasWanted();
	}
}
