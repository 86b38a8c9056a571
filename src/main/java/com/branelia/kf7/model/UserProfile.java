package com.branelia.kf7.model;

import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.PlayerInfo;

/**
 * Another player's profile. hero is null when the reply names none.
 */
public final class UserProfile {
	private PlayerInfo info;
	private ItemEntry fief;
	private Officer hero;

	public UserProfile(PlayerInfo info, ItemEntry fief, Officer hero) {
		this.info = info;
		this.fief = fief;
		this.hero = hero;
	}

	public final PlayerInfo getInfo() {
		return info;
	}

	public final ItemEntry getFief() {
		return fief;
	}

	public final Officer getHero() {
		return hero;
	}
}
