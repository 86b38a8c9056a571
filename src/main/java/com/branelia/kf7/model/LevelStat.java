package com.branelia.kf7.model;

/**
 * What a skill, rune or building adds to one attribute of a troop: a base, and a growth that
 * reaches its full share at the value max (TroopDetailDialog).
 */
public interface LevelStat {
	int getBase();

	int getMax();

	int getGrowth();
}
