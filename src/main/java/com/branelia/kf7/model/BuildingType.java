package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A kind of building the player can construct (barracks, granary…): the type id that the
 * buildings of that kind carry, its name, description and icon, and its place in the build list.
 */
public final class BuildingType {
	private short id;
	private String name;
	private String desc;
	private String icon;
	private int sequence;

	/**
	 * Reads id, name, description, icon and list position, in that order.
	 */
	public static BuildingType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		BuildingType type = new BuildingType();
		type.id = ArmyText.readShort(sb);
		type.name = ArmyText.readString(sb);
		type.desc = ArmyText.readString(sb);
		type.icon = ArmyText.readString(sb);
		type.sequence = ArmyText.readInt(sb);
		return type;
	}

	public final short getId() {
		return id;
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
	 * The place of the type in the build list; lower comes first.
	 */
	public final int getSequence() {
		return sequence;
	}
}
