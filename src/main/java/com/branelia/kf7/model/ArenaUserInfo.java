package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ArenaUserEntry;
import com.branelia.kf7.proto.ItemEntry2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A player of the arena list (ArenaUserAdapter): the player, the arena rank, whether the player
 * has played the qualifying match and may be challenged, and the heroes of the arena team.
 */
public final class ArenaUserInfo {
	private Hero user;
	private int rank;
	private boolean qualified;
	private boolean challengeable;
	private List heroes;

	public static ArenaUserInfo parse(ArenaUserEntry entry) throws GameException {
		ArenaUserInfo info = new ArenaUserInfo();
		info.user = entry.getUser() == null ? null : Hero.wrap(entry.getUser());
		info.rank = entry.getRank();
		info.qualified = entry.isQualified();
		info.challengeable = entry.isChallengeable();
		info.heroes = new ArrayList();
		for (Iterator it = entry.getHeroes().iterator(); it.hasNext();)
			info.heroes.add(Ownership.ofRecord((ItemEntry2) it.next()));
		return info;
	}

	public Hero getUser() {
		return user;
	}

	public int getRank() {
		return rank;
	}

	public boolean isQualified() {
		return qualified;
	}

	public boolean isChallengeable() {
		return challengeable;
	}

	/** The Ownership of each hero of the arena team, in team order. */
	public List getHeroes() {
		return heroes;
	}
}
