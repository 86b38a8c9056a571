/*
 * Sorts Ownership entries by record count, which is the slot index, so the order of assignments
 * follows the hero slots.
 */
package com.branelia.kf7.ui.hero;

import java.util.Comparator;

import com.branelia.kf7.model.Ownership;

final class AssignmentComparator implements Comparator {

	final ArenaTroopSetPage page;

	AssignmentComparator(ArenaTroopSetPage page) {
		this.page = page;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		Ownership o1 = (Ownership) lhs;
		Ownership o2 = (Ownership) rhs;
		return o1.getRecordCount() - o2.getRecordCount();
	}

}
