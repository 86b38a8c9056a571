package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ArenaRoundMsg;

/**
 * One round of an arena battle (ArenaResultAdapter): the two heroes that fought it, who won, the
 * soldiers each brought, and the battle it belongs to.
 */
public final class ArenaRecord {
	private int round;
	private ArenaPlayer attacker;
	private ArenaPlayer defender;
	private boolean attackerWin;
	private int attackTroop;
	private int defendTroop;
	private ArenaBattle battle;

	public static ArenaRecord parse(ArenaRoundMsg msg, ArenaBattle battle) throws GameException {
		ArenaRecord r = new ArenaRecord();
		r.round = msg.getRound();
		r.attacker = ArenaPlayer.fromProto(msg.getAttackHero());
		r.defender = ArenaPlayer.fromProto(msg.getDefendHero());
		r.attackerWin = msg.isAttackerWin();
		r.attackTroop = msg.getAttackTroop();
		r.defendTroop = msg.getDefendTroop();
		r.battle = battle;
		return r;
	}

	public int getRound() {
		return round;
	}

	public ArenaPlayer getAttacker() {
		return attacker;
	}

	public ArenaPlayer getDefender() {
		return defender;
	}

	public boolean isAttackerWin() {
		return attackerWin;
	}

	public int getAttackTroop() {
		return attackTroop;
	}

	public int getDefendTroop() {
		return defendTroop;
	}

	/** The battle of the round, which the round's 回放 plays back (UserInfoAction). */
	public ArenaBattle getUser() {
		return battle;
	}
}
