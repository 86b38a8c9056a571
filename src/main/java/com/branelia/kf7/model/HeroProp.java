package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.util.ArmyText;

/**
 * Template of a hero kind: its name and quality, what evolving and inheriting need, the attack
 * and defense rates in percent, and what it gives as an inherit material.
 */
public final class HeroProp {
	private int id;
	private String name;
	private int quality;
	private int typeId;
	private int needLevel;
	private int needCount;
	private int needAttack;
	private int needRank;
	private int needDefense;
	private int attackRate;
	private int defenseRate;
	private boolean upgradable;
	private int bonusUp;
	private int bonusDown;
	private int ratio;
	private int value;
	private int baseLimit;
	private int bonusRate;
	private int maxStamina;

	/**
	 * Columns in this order: id, name, quality, type id, need level, need count, need attack, need
	 * rank, need defense, attack rate, defense rate, upgradable (1 is true), bonus up, bonus down,
	 * material ratio, material value, base store limit, bonus rate and max stamina.
	 */
	public static HeroProp parse(String line) {
		HeroProp prop = new HeroProp();
		StringBuilder sb = new StringBuilder(line);
		prop.id = ArmyText.readInt(sb);
		prop.name = ArmyText.readString(sb);
		prop.quality = ArmyText.readInt(sb);
		prop.typeId = ArmyText.readInt(sb);
		prop.needLevel = ArmyText.readInt(sb);
		prop.needCount = ArmyText.readInt(sb);
		prop.needAttack = ArmyText.readInt(sb);
		prop.needRank = ArmyText.readInt(sb);
		prop.needDefense = ArmyText.readInt(sb);
		prop.attackRate = ArmyText.readInt(sb);
		prop.defenseRate = ArmyText.readInt(sb);
		prop.upgradable = ArmyText.readInt(sb) == 1;
		prop.bonusUp = ArmyText.readInt(sb);
		prop.bonusDown = ArmyText.readInt(sb);
		prop.ratio = ArmyText.readInt(sb);
		prop.value = ArmyText.readInt(sb);
		prop.baseLimit = ArmyText.readInt(sb);
		prop.bonusRate = ArmyText.readInt(sb);
		prop.maxStamina = ArmyText.readInt(sb);
		return prop;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final int getQuality() {
		return quality;
	}

	/**
	 * Kind id shared by all stages of one hero, the key of the evolve table.
	 */
	public final int getTypeId() {
		return typeId;
	}

	/**
	 * Value the hero must reach before it can evolve.
	 */
	public final int getNeedLevel() {
		return needLevel;
	}

	/**
	 * Value the hero must reach before it can advance.
	 */
	public final int getNeedCount() {
		return needCount;
	}

	/**
	 * Quality an inherit material must have at least.
	 */
	public final int getNeedAttack() {
		return needAttack;
	}

	/**
	 * Rank an inherit material must have at least.
	 */
	public final int getNeedRank() {
		return needRank;
	}

	/**
	 * Value an inherit material must have at least.
	 */
	public final int getNeedDefense() {
		return needDefense;
	}

	/**
	 * In percent: 125 adds a quarter.
	 */
	public final int getAttackRate() {
		return attackRate;
	}

	public final int getDefenseRate() {
		return defenseRate;
	}

	public final boolean isUpgradable() {
		return upgradable;
	}

	/**
	 * Whether heroes of this kind may inherit: their quality is at least game setting 1422,
	 * column 2.
	 */
	public final boolean canInherit() {
		return quality >= CacheMgr.levelCache.getValue(1422, 2);
	}

	/**
	 * Potential gained when inheriting succeeds.
	 */
	public final int getBonusUp() {
		return bonusUp;
	}

	/**
	 * Potential lost when inheriting fails.
	 */
	public final int getBonusDown() {
		return bonusDown;
	}

	/**
	 * Success ratio, in percent, that a hero of this kind adds as an inherit material.
	 */
	public final int getRatio() {
		return ratio;
	}

	/**
	 * Value that a hero of this kind adds as an inherit material.
	 */
	public final int getValue() {
		return value;
	}

	/**
	 * Store limit of a hero of this kind before its bonus.
	 */
	public final int getBaseLimit() {
		return baseLimit;
	}

	/**
	 * Share of its reserve, in percent, that a hero of this kind adds to its store limit.
	 */
	public final int getBonusRate() {
		return bonusRate;
	}

	/**
	 * Stamina a hero of this kind holds when full; 0 when the table has no such column.
	 */
	public final int getMaxStamina() {
		return maxStamina;
	}
}
