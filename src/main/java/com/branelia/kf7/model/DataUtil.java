package com.branelia.kf7.model;

/**
 * A hero's proficiency in one attribute (an arm prop), as the hero sheet shows it: the attribute,
 * its value and the value it may reach. ArmProp is an own hero's, FightItem a battle record's.
 */
public abstract class DataUtil {

	public abstract int getId();

	public abstract int getValue();

	public abstract int getMaxValue();

	/**
	 * The attribute's definition (name and icon key); null when it is not in the arm prop cache.
	 */
	public abstract SkillDef getPropType();
}
