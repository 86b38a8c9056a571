/*
 * Sorts item records for the recruit list, using the city's arm ids from the game session.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ItemRecord;

import java.util.Comparator;

final class RecruitOrderComparator implements Comparator {
	final RecruitPage page;
	
	RecruitOrderComparator(RecruitPage page) {
		this.page = page;
	}

	// arms listed by the city come first, then ascending id
	public final int compare(Object o1, Object o2) {
		ItemRecord r1 = (ItemRecord) o1;
		ItemRecord r2 = (ItemRecord) o2;
		if (GameSession.cityInfo.getArmIds().contains(r1.getItemId())
				&& !GameSession.cityInfo.getArmIds().contains(r2.getItemId()))
			return -1;
		if (!GameSession.cityInfo.getArmIds().contains(r1.getItemId())
				&& GameSession.cityInfo.getArmIds().contains(r2.getItemId()))
			return 1;
		// Example: with city arm ids {7}, records 12 and 7 return 1 at the second check, so 7
		// comes first. When both or neither are listed, 12 against 7 gives 5.
		return r1.getItemId() - r2.getItemId();
	}
}
