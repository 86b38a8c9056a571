package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * How much of a city's stores above its cellar a plunder takes: the config id and the percent.
 */
public final class PlunderConfig {
	private int id;
	private int percent;

	/**
	 * Columns in this order: id, percent.
	 */
	public static PlunderConfig parse(String line) {
		PlunderConfig config = new PlunderConfig();
		StringBuilder sb = new StringBuilder(line);
		config.id = ArmyText.readInt(sb);
		config.percent = ArmyText.readInt(sb);
		return config;
	}

	public final int getId() {
		return id;
	}

	public final int getPercent() {
		return percent;
	}
}
