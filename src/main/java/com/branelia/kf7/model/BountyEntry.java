package com.branelia.kf7.model;

import com.branelia.kf7.proto.BountyData;

/**
 * One entry of the bounty list (the wanted list), kept as sent; the player's own entry also
 * holds who set it and the hunted player.
 */
public final class BountyEntry {
	private BountyData data;
	private int playerId;
	private Hero hero;

	public BountyEntry(BountyData data) {
		this.data = data;
	}

	public final BountyData getData() {
		return data;
	}

	/** The bounty's id (0 for the player's own entry, which the list builds). */
	public final int getId() {
		return data.getId().intValue();
	}

	/** The player who set the bounty; 0 when the server's entry does not say. */
	public final int getPlayerId() {
		return playerId;
	}

	public final void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	/** The hunted player, when known. */
	public final Hero getHero() {
		return hero;
	}

	public final void setHero(Hero hero) {
		this.hero = hero;
	}
}
