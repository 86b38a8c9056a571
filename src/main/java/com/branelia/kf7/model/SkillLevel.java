package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * How far the skills of a hero template can be upgraded once the hero reaches an evolve stage.
 */
public final class SkillLevel {
	private int templateId;
	private int stage;
	private int maxLevel;

	/**
	 * Reads template id, stage and skill level cap, in that order.
	 */
	public static SkillLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		SkillLevel level = new SkillLevel();
		level.templateId = ArmyText.readInt(sb);
		level.stage = ArmyText.readInt(sb);
		level.maxLevel = ArmyText.readInt(sb);
		return level;
	}

	public final int getTemplateId() {
		return templateId;
	}

	public final int getStage() {
		return stage;
	}

	public final int getMaxLevel() {
		return maxLevel;
	}
}
