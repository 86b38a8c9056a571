package com.branelia.kf7.model;

/**
 * One material that raising a rune to a level takes (skill_material.csv): the item and how many.
 */
public final class SkillMaterial {
	private int skillId;
	private int itemId;
	private int count;

	public final int getSkillId() {
		return skillId;
	}

	public final void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public final int getItemId() {
		return itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
