package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * Definition of an equipment attribute: its id, its name and the key of its icon.
 */
public final class SkillDef {
	private int id;
	private String name;
	private String key;

	/**
	 * Columns in this order: id, name, key.
	 */
	public static SkillDef parse(String line) {
		SkillDef def = new SkillDef();
		StringBuilder sb = new StringBuilder(line);
		def.id = ArmyText.readInt(sb);
		def.name = ArmyText.readString(sb);
		def.key = ArmyText.readString(sb);
		return def;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getKey() {
		return key;
	}
}
