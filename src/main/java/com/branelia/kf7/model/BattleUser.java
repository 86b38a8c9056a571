package com.branelia.kf7.model;

/**
 * The player who leads one side of a battle, as the combat screen names him.
 */
public final class BattleUser {
	private String label;

	public BattleUser(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}
}
