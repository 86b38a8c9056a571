package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;

/**
 * The texts of the special effects of a kind of soldier (the effect ids of its record).
 */
public final class EffectText {

	private EffectText() {
	}

	/**
	 * The effect's text (text.csv under its id) on a line of its own.
	 */
	public static String describe(int effectId) {
		return CacheMgr.textCache.getText(effectId) + "<br>";
	}
}
