package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * A row of holy_prop.csv, keyed by its id.
 */
public final class HolyProp {
	private int id;

	public static HolyProp parse(String line) {
		HolyProp prop = new HolyProp();
		prop.id = ArmyText.readInt(new StringBuilder(line));
		return prop;
	}

	public final int getId() {
		return id;
	}
}
