package com.branelia.kf7.cache;

import com.branelia.kf7.model.Hero;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Puts players looked up by id back into the order of their ids.
 */
public final class ListMerger {
	private ListMerger() {
	}

	/**
	 * The players (Hero) in the order of ids (Integer); an id no player came back for is left out.
	 */
	public static List merge(List ids, List users) {
		List merged = new ArrayList();
		for (Iterator it = ids.iterator(); it.hasNext();) {
			int id = ((Integer) it.next()).intValue();
			for (Iterator u = users.iterator(); u.hasNext();) {
				Hero user = (Hero) u.next();
				if (user.getId().intValue() == id) {
					merged.add(user);
					break;
				}
			}
		}
		return merged;
	}
}
