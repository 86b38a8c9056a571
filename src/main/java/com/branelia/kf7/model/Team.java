package com.branelia.kf7.model;

/**
 * An army as GameServerClient.requestReinforce and requestDeal send it: its id and its slot index.
 */
public final class Team {
	private long armyId;
	private int index;

	public Team(long armyId, int index) {
		this.armyId = armyId;
		this.index = index;
	}

	public final long getArmyId() {
		return armyId;
	}

	public final int getIndex() {
		return index;
	}
}
