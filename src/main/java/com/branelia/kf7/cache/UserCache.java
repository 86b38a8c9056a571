package com.branelia.kf7.cache;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Hero;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The other players met so far, by id (CacheMgr.heroCache). resolveUsers and the server replies
 * that carry players put them here.
 */
public final class UserCache {

	private final HashMap users = new HashMap();

	public final synchronized void put(Hero user) {
		users.put(user.getId(), user);
	}

	/**
	 * The player of that id; one that is not here throws.
	 */
	public final synchronized Hero get(int id) throws GameException {
		Hero user = (Hero) users.get(Integer.valueOf(id));
		if (user == null) {
			throw new GameException(GameContext.getContext().getString(R.string.cache_no_user,
					String.valueOf(id)));
		}
		return user;
	}

	public final synchronized boolean contains(Integer id) {
		return users.containsKey(id);
	}

	/**
	 * The player of that id: the one here, else fetched from the server and kept; an id the server
	 * does not know throws.
	 */
	public final Hero fetch(int id) throws GameException {
		List found = CacheMgr.resolveUsers(Collections.singletonList(Integer.valueOf(id)));
		return found.isEmpty() ? get(id) : (Hero) found.get(0);
	}
}
