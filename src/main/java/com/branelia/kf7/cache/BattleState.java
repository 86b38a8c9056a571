package com.branelia.kf7.cache;

/**
 * Whether a battle of the player's is under way (GameSession.battleState); while one is the
 * heartbeat polls on its fast interval. Nothing in the client starts one yet.
 */
public final class BattleState {
	private boolean active;

	public boolean isActive() {
		return active;
	}
}
