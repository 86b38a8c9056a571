package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One level of a building kind: its id, the kind (base id) shared by all its levels, the level,
 * the type, the name, the description and the icon.
 */
public final class Building {
	private int id;
	private int baseId;
	private int level;
	private int type;
	private String name;
	private String desc;
	private String icon;

	/**
	 * Columns in this order: id, base id, level, type, name, description, icon.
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
}
