/*
 * Parses six integers from one text record into a stats object, in fixed order (attack, defense,
 * speed, hit, dodge, crit), and exposes them through getters only.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

public final class CombatStats {
	private int attack;
	private int defense;
	private int speed;
	private int hit;
	private int dodge;
	private int crit;

	public final static CombatStats parse(String str) {
		// ArmyText.readInt consumes the builder one field at a time, so the read order must match
		// the column order of the record.
		StringBuilder sb = new StringBuilder(str);
		CombatStats cs = new CombatStats();
		cs.attack = ArmyText.readInt(sb);
		cs.defense = ArmyText.readInt(sb);
		cs.speed = ArmyText.readInt(sb);
		cs.hit = ArmyText.readInt(sb);
		cs.dodge = ArmyText.readInt(sb);
		cs.crit = ArmyText.readInt(sb);
		return cs;
	}

	public final int getAttack() {
		return attack;
	}

	public final int getDefense() {
		return defense;
	}

	public final int getSpeed() {
		return speed;
	}

	public final int getHit() {
		return hit;
	}

	public final int getDodge() {
		return dodge;
	}

	public final int getCrit() {
		return crit;
	}
}
