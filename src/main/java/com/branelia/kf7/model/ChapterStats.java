/*
 * Mutable set of a chapter's numeric stats: level, experience, gold, current and maximum HP, and
 * rank. Values are stored exactly as set, with no checks between them.
 */
package com.branelia.kf7.model;

public final class ChapterStats {

	private int level;
	private int exp;
	private int gold;
	private int maxHp;
	private int hp;
	private int rank;

	public final int getHp() {
		return this.hp;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getRank() {
		return this.rank;
	}

	/**
	 * Stores the value without comparing it to maxHp, so hp above maxHp or below zero is kept as
	 * given.
	 */
	public final void setHp(int hp) {
		this.hp = hp;
	}

	public final int getGold() {
		return this.gold;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final int getExp() {
		return this.exp;
	}

	public final void setGold(int gold) {
		this.gold = gold;
	}

	public final int getMaxHp() {
		return this.maxHp;
	}

	public final void setExp(int exp) {
		this.exp = exp;
	}

	public final void setMaxHp(int maxHp) {
		this.maxHp = maxHp;
	}

}
