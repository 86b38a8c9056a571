/*
 * Compares two QuestProgress objects by id; arguments of any other type throw ClassCastException
 * at the casts.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.QuestProgress;

import java.util.Comparator;

/**
 * Orders quests by ascending id.
 */
final class QuestComparator implements Comparator {

	public final int compare(Object a, Object b) {
		// A negative result puts a first: ids 3 and 7 give -4, so quest 3 sorts ahead.
		return ((QuestProgress) a).getId() - ((QuestProgress) b).getId();
	}
}
