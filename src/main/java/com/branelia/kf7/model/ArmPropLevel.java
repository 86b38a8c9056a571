package com.branelia.kf7.model;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.proto.AttrType;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One level of one prop of a kind of soldier in the enhance table (arm_enhance.csv): the points
 * that fill the level, what one enhancement at this level costs (a resource by AttrType number and
 * its amount), the prop's base value and whether it is the kind's core prop.
 */
public final class ArmPropLevel {
	private int armId;
	private int propId;
	private int level;
	private int value;
	private int costType;
	private int cost;
	private int base;
	private boolean core;

	/**
	 * Columns in this order: arm id, prop id, level, value, cost type, cost, base value, core (1).
	 */
	public static ArmPropLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArmPropLevel l = new ArmPropLevel();
		l.armId = ArmyText.readInt(sb);
		l.propId = ArmyText.readInt(sb);
		l.level = ArmyText.readInt(sb);
		l.value = ArmyText.readInt(sb);
		l.costType = ArmyText.readInt(sb);
		l.cost = ArmyText.readInt(sb);
		l.base = ArmyText.readInt(sb);
		l.core = ArmyText.readInt(sb) == 1;
		return l;
	}

	public final int getArmId() {
		return armId;
	}

	public final int getPropId() {
		return propId;
	}

	public final int getLevel() {
		return level;
	}

	/** The points that fill this level. */
	public final int getValue() {
		return value;
	}

	public final int getBase() {
		return base;
	}

	public final boolean isCore() {
		return core;
	}

	/**
	 * What one enhancement costs, with what the player holds of it; an item only with a cost.
	 */
	public final List getItems() {
		List items = new ArrayList();
		if (cost > 0) {
			ItemDisplay display = new ItemDisplay();
			display.setAttrType(costType);
			display.setName(Reward3.getName(costType));
			display.setIcon(Reward3.getIcon(costType));
			display.setNeed(cost);
			AttrType type = AttrType.valueOf(costType);
			display.setHave(type == null ? 0 : GameSession.player.getAttr(type));
			items.add(display);
		}
		return items;
	}

	/**
	 * The cost items the player holds too little of.
	 */
	public final List getMissingItems() {
		List missing = new ArrayList();
		for (Iterator it = getItems().iterator(); it.hasNext();) {
			ItemDisplay display = (ItemDisplay) it.next();
			if (display.getHave() < display.getNeed()) {
				missing.add(display);
			}
		}
		return missing;
	}
}
