package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of a battle (a BattleEventType number) in the report's action list: the round it
 * falls in, the acting troop (source) and its target, whether the player's side acts (self), a
 * param (a skill or buff id as its value), the details (BattleHit each), and for an attack the
 * hits it landed (results).
 */
public final class BattleAction {
	private int type;
	private int round;
	private int sourceId;
	private int targetId;
	private boolean self;
	private boolean applied;
	private String title;
	private int level;
	private com.branelia.kf7.proto.BattleHit param;
	private List details = new ArrayList();
	private List results = new ArrayList();
	private List deadTroops = new ArrayList();

	/** The event as the battle's message carries it. */
	public BattleAction(com.branelia.kf7.proto.BattleEvent event) {
		type = event.getType();
		round = event.getRound();
		sourceId = event.getSourceId();
		targetId = event.getTargetId();
		self = event.isSelf();
		applied = event.isApplied();
		title = event.getTitle();
		level = event.getLevel();
		param = event.getParam();
		details = event.getDetails();
		results = event.getResults();
	}

	public final int getType() {
		return type;
	}

	public final int getRound() {
		return round;
	}

	public final int getSourceId() {
		return sourceId;
	}

	public final int getTargetId() {
		return targetId;
	}

	public final boolean isSelf() {
		return self;
	}

	/**
	 * The side the action is drawn on: the first side's flag for the player's own action, the
	 * second side's otherwise.
	 */
	public final boolean resolveSide(boolean firstSideFlag, boolean secondSideFlag) {
		return self ? firstSideFlag : secondSideFlag;
	}

	/** Whether a buff set took hold. */
	public final boolean isApplied() {
		return applied;
	}

	/** The skill's name, for a skill event. */
	public final String getTitle() {
		return title;
	}

	/** The skill's level, for a skill event; 1 or less is a plain skill. */
	public final int getLevel() {
		return level;
	}

	public final com.branelia.kf7.proto.BattleHit getParam() {
		return param;
	}

	public final List getDetails() {
		return details;
	}

	/** Whether the attack landed hits. */
	public final boolean hasResult() {
		return !results.isEmpty();
	}

	public final List getResults() {
		return results;
	}

	public final List getDeadTroops() {
		return deadTroops;
	}
}
