package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

/**
 * One level of a building kind: its id, the kind (base id) shared by all its levels, the level,
 * the type, the name, the description, the icon and the condition of building it.
 */
public final class Building {
	private int id;
	private int baseId;
	private int level;
	private int type;
	private String name;
	private String desc;
	private String icon;
	private int condition;

	/**
	 * Columns in this order: id, base id, level, type, name, description, icon, condition (empty
	 * for none).
	 */
	public static Building parse(String line) {
		Building b = new Building();
		StringBuilder sb = new StringBuilder(line);
		b.id = ArmyText.readInt(sb);
		b.baseId = ArmyText.readInt(sb);
		b.level = ArmyText.readInt(sb);
		b.type = ArmyText.readInt(sb);
		b.name = ArmyText.readString(sb);
		b.desc = ArmyText.readString(sb);
		b.icon = ArmyText.readString(sb);
		b.condition = ArmyText.readInt(sb);
		return b;
	}

	public final int getId() {
		return id;
	}

	public final int getBaseId() {
		return baseId;
	}

	public final int getLevel() {
		return level;
	}

	public final int getType() {
		return type;
	}

	public final String getName() {
		return name;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getIcon() {
		return icon;
	}

	/**
	 * The id of the building level that the city must hold (that kind at that level or higher)
	 * before this level can be built; 0 for none.
	 */
	public final int getCondition() {
		return condition;
	}

	/**
	 * Whether the other building is a level of the same kind; null matches nothing.
	 */
	public final boolean matches(Building other) {
		return other != null && other.baseId == baseId;
	}

	/**
	 * The next level of this building kind, or null at the top level.
	 */
	public final Building getNextLevel() {
		for (Iterator it = CacheMgr.buildingCache.getAll().iterator(); it.hasNext();) {
			Building next = (Building) it.next();
			if (next.baseId == baseId && next.level == level + 1) {
				return next;
			}
		}
		return null;
	}
}
