package com.branelia.kf7.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One side of a battle: its id, its troops (CityQueue each), the hero that leads it and the buffs
 * it starts with.
 */
public final class SideInfo {
	private long id;
	private List troops = new ArrayList();
	private FightRecord hero;
	private List buffs = new ArrayList();

	private BattleUser user;

	public SideInfo(long id, BattleUser user) {
		this.id = id;
		this.user = user;
	}

	/** The player who leads the side; null when unknown. */
	public final BattleUser getUser() {
		return user;
	}

	/** The soldiers of all its troops. */
	public final int getTroopCount() {
		int count = 0;
		for (Iterator it = troops.iterator(); it.hasNext();)
			count += ((CityQueue) it.next()).getCount();
		return count;
	}

	public final long getId() {
		return id;
	}

	public final List getTroops() {
		return troops;
	}

	public final FightRecord getHero() {
		return hero;
	}

	public final void setHero(FightRecord hero) {
		this.hero = hero;
	}

	public final List getBuffs() {
		return buffs;
	}

	/**
	 * The troop of that id on this side; null when the side has none.
	 */
	public final CityQueue getTroop(int troopId) {
		for (Iterator it = troops.iterator(); it.hasNext();) {
			CityQueue troop = (CityQueue) it.next();
			if (troop.getId() == troopId)
				return troop;
		}
		return null;
	}
}
