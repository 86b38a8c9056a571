package com.branelia.kf7.model;

import java.util.Iterator;
import java.util.List;

/**
 * A hero's proficiency in one attribute (an arm prop), as the hero sheet shows it: the attribute,
 * its value and the value it may reach. ArmProp is an own hero's, FightItem a battle record's.
 */
public abstract class DataUtil {

	public abstract int getId();

	public abstract int getValue();

	public abstract int getMaxValue();

	/** What an extension added to the value. */
	public abstract int getExtendValue();

	/**
	 * The attribute's definition (name and icon key); null when it is not in the arm prop cache.
	 */
	public abstract SkillDef getPropType();

	/**
	 * Whether the props hold one whose id is the record's item id: a hero's props name the arms
	 * it is good at.
	 */
	public static boolean contains(List props, ItemRecord record) {
		for (Iterator it = props.iterator(); it.hasNext();) {
			if (((DataUtil) it.next()).getId() == record.getItemId()) {
				return true;
			}
		}
		return false;
	}
}
