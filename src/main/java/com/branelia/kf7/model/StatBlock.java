/*
 * Holds four combat numbers (attack, speed, defense and range) as plain ints with a getter and a
 * setter each. All start at 0, and no range is checked when they are set.
 */
package com.branelia.kf7.model;

public final class StatBlock {

	private int attack;

	private int speed;

	private int defense;

	private int range;

	public final int getAttack() {
		return this.attack;
	}

	public final void setAttack(int value) {
		this.attack = value;
	}

	public final int getDefense() {
		return this.defense;
	}

	public final void setDefense(int value) {
		this.defense = value;
	}

	public final int getRange() {
		return this.range;
	}

	public final void setRange(int value) {
		this.range = value;
	}

	public final int getSpeed() {
		return this.speed;
	}

	public final void setSpeed(int defense) {
		this.speed = defense;
	}
}
