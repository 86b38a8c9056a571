/*
 * Mutable record of a mission's id, name, level and combat stats (hp, attack, defense). Each field
 * is set through its setter as given, with no validation, and fields never set read as zero or
 * null.
 */
package com.branelia.kf7.model;

public final class Mission {
	// id
	private int id;
	// name: 名称
	private String name;
	// level 等级
	private int level;
	// 血量
	private int hp;
	// 攻击
	private int attack;
	// 防御
	private int defense;

	public void setId(final int id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	public void setHp(final int hp) {
		this.hp = hp;
	}

	public void setAttack(final int attack) {
		this.attack = attack;
	}

	public void setDefense(final int defense) {
		this.defense = defense;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public int getHp() {
		return hp;
	}

	public int getAttack() {
		return attack;
	}

	public int getDefense() {
		return defense;
	}
}
