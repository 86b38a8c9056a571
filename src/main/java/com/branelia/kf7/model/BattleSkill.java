package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of a battle skill: its id, name, type, icon, level and
 * the ids of its costs.
 */
public final class BattleSkill {
	private int id;
	private String name;
	private int type;
	private String icon;
	private int level;
	private List effectIds = new ArrayList();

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
		// Optional last column: the ids of the skill's costs, separated by '|'.
		for (String id : ArmyText.readString(sb).split("\\|")) {
			if (id.length() > 0) {
				skill.effectIds.add(Integer.valueOf(id.trim()));
			}
		}
		return skill;
	}

	public final List getEffectIds() {
		return effectIds;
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

	/**
	 * The name of its type (battle_skill_maintype.csv); "" for an unknown type.
	 */
	public final String getTypeName() {
		SkillBase base = getBase();
		return base == null ? "" : base.getName();
	}

	/**
	 * The name of its quality, its level, as a hero's quality is named (hero_quality.csv); "" for
	 * an unknown one.
	 */
	public final String getQualityName() {
		try {
			return ((TroopDesc) CacheMgr.troopDescCache.get(Integer.valueOf(level))).getTypeName();
		} catch (GameException e) {
			return "";
		}
	}

	/**
	 * What its type does; "" for an unknown type.
	 */
	public final String getDescription() {
		SkillBase base = getBase();
		return base == null ? "" : base.getDesc();
	}

	private SkillBase getBase() {
		try {
			return (SkillBase) CacheMgr.skillTypeCache.get(Integer.valueOf(type));
		} catch (GameException e) {
			return null;
		}
	}
}
