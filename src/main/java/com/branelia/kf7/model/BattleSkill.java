package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * Definition of a battle skill: its id, name, type, icon and level.
 */
public final class BattleSkill {
	private int id;
	private String name;
	private int type;
	private String icon;
	private int level;

	/**
	 * Columns in this order: id, name, type, icon, level.
	 */
	public static BattleSkill parse(String line) {
		BattleSkill skill = new BattleSkill();
		StringBuilder sb = new StringBuilder(line);
		skill.id = ArmyText.readInt(sb);
		skill.name = ArmyText.readString(sb);
		skill.type = ArmyText.readInt(sb);
		skill.icon = ArmyText.readString(sb);
		skill.level = ArmyText.readInt(sb);
		return skill;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final int getType() {
		return type;
	}

	public final String getIcon() {
		return icon;
	}

	public final int getLevel() {
		return level;
	}
}
