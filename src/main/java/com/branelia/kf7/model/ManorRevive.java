/*
 * Mutable holder for a level, experience, hit points, a cap, a cooldown and a label, each set and
 * read through plain accessors with no validation or derived values.
 */
package com.branelia.kf7.model;

public final class ManorRevive {


	public int getCap() {
		return cap;
	}
	public void setCap(int cap) {
		this.cap = cap;
	}
	private int lv;
	private int exp;
	private int hp;
	private int cap;
	private int cd;
	private String label;
	public void setLabel(String label) {
		this.label = label; 
	}
	public int getExp() {
		return exp;
	}
	public void setCd(int cd) {
		this.cd = cd;
	}
	public int getLv() {
		return lv;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public int getHp() {
		return hp;
	}
	public void setLv(int lv) {
		this.lv = lv;
	}
	public String getLabel() {
		return label;
	}
	public void setHp(int hp) {
		this.hp = hp;
	}
}
