package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;

/**
 * Timer of a hero's running upgrade: a flag and the end time in server seconds.
 */
public final class UpgradeTimer {
	private int flag;
	private int endTime;

	public final int getFlag() {
		return flag;
	}

	/**
	 * Seconds left until the end time, never below 0.
	 */
	public final int getRemainSeconds() {
		int remain = endTime - GameContext.getServerTimeSeconds();
		return remain < 0 ? 0 : remain;
	}
}
