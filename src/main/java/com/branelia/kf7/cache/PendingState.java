package com.branelia.kf7.cache;

/**
 * What the player waits on from the server (GameSession.pendingState); while anything is pending
 * the heartbeat polls on its fast interval. The client holds no source of pending items yet, so
 * the count stays 0.
 */
public final class PendingState {
	private int count;

	public int getCount() {
		return count;
	}
}
