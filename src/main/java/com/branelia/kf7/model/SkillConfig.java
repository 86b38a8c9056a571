/*
 * Holds a skill's level range, cost, duration and cooldown as plain ints. Nothing checks that
 * minLevel is at most maxLevel or that any value is non-negative. The units of duration and
 * cooldown are not fixed by this class.
 */
package com.branelia.kf7.model;

public final class SkillConfig {

	private int minLevel;
	private int maxLevel;
	private int cost;
	private int duration;
	private int cooldown;

	public final int getMinLevel() {
		return this.minLevel;
	}

	public final void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}

	public final int getMaxLevel() {
		return this.maxLevel;
	}

	public final void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public final int getCost() {
		return this.cost;
	}

	public final void setCost(int cost) {
		this.cost = cost;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final int getCooldown() {
		return this.cooldown;
	}

	public final void setCooldown(int cooldown) {
		this.cooldown = cooldown;
	}

}
