package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ArenaBattleMsg;
import com.branelia.kf7.proto.ArenaRoundMsg;
import com.branelia.kf7.proto.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One arena battle: a line of the arena log (ArenaLogAdapter) and the result of a challenge
 * (ArenaResultFragment, ArenaRankDialog). isAttacker and the ranks before and after are the
 * asking player's.
 */
public final class ArenaBattle {
	private long id;
	private int time;
	private String title;
	private String description;
	private Hero attacker;
	private Hero defender;
	private boolean win;
	private boolean attack;
	private int attackNo;
	private int defendNo;
	private int rankBefore;
	private int rankAfter;
	private List attackHeroes;
	private List defendHeroes;
	private List records;
	private List details;

	public static ArenaBattle parse(ArenaBattleMsg msg) throws GameException {
		ArenaBattle b = new ArenaBattle();
		b.id = msg.getId();
		b.time = msg.getTime();
		b.title = msg.getTitle();
		b.description = msg.getDesc();
		b.attacker = msg.getAttacker() == null ? null : Hero.wrap(msg.getAttacker());
		b.defender = msg.getDefender() == null ? null : Hero.wrap(msg.getDefender());
		b.win = msg.isWin();
		b.attack = msg.isAttack();
		b.attackNo = msg.getAttackNo();
		b.defendNo = msg.getDefendNo();
		b.rankBefore = msg.getRankBefore();
		b.rankAfter = msg.getRankAfter();
		b.attackHeroes = toSelections(msg.getAttackHeroes());
		b.defendHeroes = toSelections(msg.getDefendHeroes());
		b.records = new ArrayList();
		for (Iterator it = msg.getRounds().iterator(); it.hasNext();)
			b.records.add(ArenaRecord.parse((ArenaRoundMsg) it.next(), b));
		b.details = msg.getDetails();
		return b;
	}

	/** The battles of a page of the arena log (ArenaBattleMsg each), in the order sent. */
	public static List parseList(List msgs) throws GameException {
		List list = new ArrayList();
		for (Iterator it = msgs.iterator(); it.hasNext();)
			list.add(parse((ArenaBattleMsg) it.next()));
		return list;
	}

	/** A team's heroes as Selections: selected when the hero fell. */
	private static List toSelections(List heroes) throws GameException {
		List list = new ArrayList();
		for (Iterator it = heroes.iterator(); it.hasNext();) {
			ArenaPlayer hero = ArenaPlayer.fromProto((Vector2) it.next());
			Selection s = new Selection();
			s.setTarget(hero);
			s.setSelected(hero.getType() == ArenaPlayer.FELL);
			list.add(s);
		}
		return list;
	}

	/**
	 * The place (1 to 3) of a hero in the attacking or the defending team, by the hero's id; 0
	 * when the team has no such hero.
	 */
	public int getVipLevel(boolean attacking, long heroId) {
		List team = attacking ? attackHeroes : defendHeroes;
		for (int i = 0; i < team.size(); i++)
			if (((ArenaPlayer) ((Selection) team.get(i)).getTarget()).getUserId() == heroId)
				return i + 1;
		return 0;
	}

	public long getId() {
		return id;
	}

	/** The time of the battle, in seconds. */
	public int getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public Hero getAttacker() {
		return attacker;
	}

	public Hero getDefender() {
		return defender;
	}

	/** The attacker's user id. */
	public int getFirstUser() {
		return attacker == null ? 0 : attacker.getId().intValue();
	}

	/** The defender's user id. */
	public int getSecondUser() {
		return defender == null ? 0 : defender.getId().intValue();
	}

	/** Whether the asking player won. */
	public boolean isWin() {
		return win;
	}

	/** Whether the asking player attacked. */
	public boolean isAttacker() {
		return attack;
	}

	public int getAttackNo() {
		return attackNo;
	}

	public int getDefendNo() {
		return defendNo;
	}

	public int getRankBefore() {
		return rankBefore;
	}

	public int getRankAfter() {
		return rankAfter;
	}

	public List getAttackHeroes() {
		return attackHeroes;
	}

	public List getDefendHeroes() {
		return defendHeroes;
	}

	/** The rounds, ArenaRecord each. */
	public List getRecords() {
		return records;
	}

	/** The lines of the fight's account, shown before the result (BattleDetailPage). */
	public List getDetails() {
		return details;
	}
}
