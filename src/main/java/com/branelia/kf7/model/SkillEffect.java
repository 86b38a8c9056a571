package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

/**
 * One cost of learning a skill (prop_skill_effect_client.csv): row id, the item it takes and how
 * many.
 */
public final class SkillEffect {
	private int key;
	private int id;
	private int count;

	/**
	 * Columns in this order: row id, item id, count.
	 */
	public static SkillEffect parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		SkillEffect effect = new SkillEffect();
		effect.key = ArmyText.readInt(sb);
		effect.id = ArmyText.readInt(sb);
		effect.count = ArmyText.readInt(sb);
		return effect;
	}

	public final int getKey() {
		return key;
	}

	/** The item id. */
	public final int getId() {
		return id;
	}

	public final int getCount() {
		return count;
	}
}
