package com.branelia.kf7.model;

/**
 * What a guild's level allows: the most members it takes.
 */
public final class FamilyLevelProp {
	private final int maxMember;

	public FamilyLevelProp(int maxMember) {
		this.maxMember = maxMember;
	}

	public final int getMaxMember() {
		return maxMember;
	}
}
