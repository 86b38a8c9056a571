package com.branelia.kf7.model;

/**
 * A player's city as another player sees it; Building2.getOutputFor reads its level.
 */
public final class CityUnit {
	private int level;

	public final int getLevel() {
		return level;
	}
}
