/*
 * Wraps a BuildingEventMsg together with an enabled flag, an int kept in cityLevel and an optional
 * tag. The public constructors fill a new message: type 1, the hero id as amount, the label, and
 * the server time in seconds as score. wrap adopts an existing message and takes cityLevel from
 * the current player's level. Every getter that reads the message falls back to 0 or "" when it is
 * null. Events sort by score, and equality covers the message id plus every field that the hash
 * uses.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.BuildingEventMsg;

import java.io.Serializable;

public final class BuildingEvent implements Serializable,Comparable{
	
	private BuildingEventMsg msg;
	private boolean enabled = true;
	/**
	 * Holds the monster id when built from ids, or the player's level when created through wrap.
	 */
	private int cityLevel;
	private String tag = null;

	private BuildingEvent(){
	}
	
	public BuildingEvent(Hero hero, Hero monster, String label) {
		this(hero.getId(), monster.getId(), label);
	}
	
	public BuildingEvent(int heroId, int monsterId, String label) {
		msg = new BuildingEventMsg();
		if (msg != null) {
			msg.setType(1);
		}

		if (msg != null) {
			msg.setAmount(heroId);
		}

		cityLevel = monsterId;

		// Server time is divided by 1000, so the score is a timestamp in seconds; narrowing to int
		// keeps getScore and compareTo in plain int arithmetic.
		int time = (int)(GameContext.getServerTime()/1000);
		if (msg != null) {
			msg.setScore(time);
		}

		if (msg != null) {
			msg.setLabel(label);
		}
	}
	
	public int getScore() {
		return ((msg == null) ? 0 : msg.getScore());
	}

	public int getKind() {
		return ((msg == null) ? 0 : msg.getKind());
	}

	public int getCityLevel() {
		return cityLevel;
	}

	public String getLabel() {
		return ((msg == null) ? "" : msg.getLabel());
	}


	public int getAmount() {
		return ((msg == null) ? 0 : msg.getAmount());
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public void enable(){
		enabled = true;
	}
	
	/**
	 * Returns null for a null message instead of an empty event. The private constructor is used
	 * so that no new message is created and the player level replaces the monster id.
	 */
	public static BuildingEvent wrap(BuildingEventMsg proto, boolean enabled) {
		if (proto == null) {
			return null;
		} else {
			BuildingEvent entry = new BuildingEvent();
			entry.msg = proto;
			entry.enabled = enabled;
			entry.cityLevel = GameSession.player.getLevel();
			return entry;
		}
	}

	public BuildingEvent withTag(String tag) {
		this.tag = tag;
		return this;
	}

	public String getTag() {
		return tag;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		BuildingEvent e = (BuildingEvent) o;
		// The message id takes part here but not in hashCode; events equal by this test still
		// share a hash, because every hashed field is also compared.
		return (((msg == null) ? 0L : msg.getId()) == ((e.msg == null) ? 0L : e.msg
				.getId()))
				&& (((msg == null) ? 0
						: msg.getAmount()) == ((e.msg == null) ? 0
						: e.msg.getAmount()))
				&& (((msg == null) ? "" : msg.getLabel())
						.equals((e.msg == null) ? "" : e.msg.getLabel()))
				&& (((msg == null) ? 0
						: msg.getScore()) == ((e.msg == null) ? 0
						: e.msg.getScore()))
				&& (cityLevel == e.cityLevel)
				&& (((msg == null) ? 0
						: msg.getKind()) == ((e.msg == null) ? 0
						: e.msg.getKind()));
	}

	public int hashCode() {
		int result = 31 + ((msg == null) ? 0 : msg.getAmount());
		result = (31 * result)
				+((msg == null) ? "" : msg.getLabel()).hashCode();
		result = 31
				* result
				+ ((msg == null) ? 0
						: msg.getScore());
		result = 31 * result + cityLevel;
		result = 31 * result
				+ ((msg == null) ? 0
						: msg.getKind());
		return result;
	}

	/**
	 * Orders by ascending score by subtracting the two values; for example, scores 100 and 160
	 * give -60, so the first event sorts earlier.
	 */
	public int compareTo(Object arg0) {
		BuildingEvent e = (BuildingEvent) arg0;
		int me = (msg == null) ? 0
				: msg.getScore();
		int other = (e.msg == null) ? 0 : e.msg
				.getScore();
		return me - other;
	}
	
}
