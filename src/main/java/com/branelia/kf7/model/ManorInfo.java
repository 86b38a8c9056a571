package com.branelia.kf7.model;

/**
 * A manor after a revive: the reward the server granted and the building it reports.
 */
public final class ManorInfo {
	private Reward3 reward;
	private CityInfo building;

	public ManorInfo(Reward3 reward, CityInfo building) {
		this.reward = reward;
		this.building = building;
	}

	public final Reward3 getReward() {
		return reward;
	}

	public final CityInfo getBuilding() {
		return building;
	}
}
