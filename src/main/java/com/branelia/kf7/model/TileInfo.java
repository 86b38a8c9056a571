package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One map tile kind: its id, level, name and icon name.
 */
public final class TileInfo {
	private int id;
	private int level;
	private String name;
	private String iconName;

	/**
	 * Columns in this order: id, level, name, icon name.
	 */
	public static TileInfo parse(String line) {
		TileInfo tile = new TileInfo();
		StringBuilder sb = new StringBuilder(line);
		tile.id = ArmyText.readInt(sb);
		tile.level = ArmyText.readInt(sb);
		tile.name = ArmyText.readString(sb);
		tile.iconName = ArmyText.readString(sb);
		return tile;
	}

	public final int getId() {
		return id;
	}

	public final int getLevel() {
		return level;
	}

	public final String getName() {
		return name;
	}

	public final String getIconName() {
		return iconName;
	}
}
