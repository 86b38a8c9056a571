/*
 * Orders ProgressTracker items in ascending order of their source's count. For example, counts 3
 * and 7 compare as 3 − 7 = −4, so the tracker with 3 sorts first.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.ProgressTracker;

import java.util.Comparator;

final class RankComparator implements Comparator {
	final BattleSetupPage owner;

	RankComparator(BattleSetupPage battlesetuppage) {
		super();
		owner = battlesetuppage;
	}

	public final int compare(Object first, Object second) {
		ProgressTracker progresstracker = (ProgressTracker) first;
		ProgressTracker progresstracker1 = (ProgressTracker) second;
		return progresstracker.getSource().getCount()
				- progresstracker1.getSource().getCount();
	}
}
