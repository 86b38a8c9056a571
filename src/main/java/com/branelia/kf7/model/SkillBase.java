/*
 * Holds one row of battle skill main types as an id, a name and a description, each set through
 * its own setter and read back unchanged.
 */
package com.branelia.kf7.model;

/**
 * A main type of battle skill (battle_skill_maintype.csv).
 */
public final class SkillBase {
	private int id;
	private String name;
	private String desc;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}
}
