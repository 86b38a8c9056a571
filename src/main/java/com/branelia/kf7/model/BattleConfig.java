package com.branelia.kf7.model;

/**
 * How a battle is shown: with the alternative skill sprites, and with the heroes drawn.
 */
public final class BattleConfig {
	private boolean altSprites;
	private boolean showHero;

	public final boolean isAltSprites() {
		return altSprites;
	}

	public final boolean isShowHero() {
		return showHero;
	}
}
