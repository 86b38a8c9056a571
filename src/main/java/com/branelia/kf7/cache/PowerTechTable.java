package com.branelia.kf7.cache;

/**
 * How a lord's power changes what a plunder takes (CacheMgr.powerTechCache): power_tech.csv holds
 * pairs of power level and percent.
 */
public final class PowerTechTable extends IntPairTable {

	@Override
	public final String getFileName() {
		return "power_tech.csv";
	}

	/**
	 * The percent for that power level; 100 (no change) when the level is not listed.
	 */
	public final int getModifier(int level) {
		return valueOf(level, 100);
	}
}
