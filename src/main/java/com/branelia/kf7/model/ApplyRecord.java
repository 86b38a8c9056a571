package com.branelia.kf7.model;

/**
 * An application to join the player's guild: the applicant and how long ago (seconds) it came.
 */
public final class ApplyRecord {
	private final Hero hero;
	private final int applyTime;

	public ApplyRecord(Hero hero, int applyTime) {
		this.hero = hero;
		this.applyTime = applyTime;
	}

	public final Hero getHero() {
		return hero;
	}

	public final int getApplyTime() {
		return applyTime;
	}
}
