/*
 * Returns true for every group tap, marking it handled so ExpandableListView does not collapse or
 * expand the group; GroupedListPage uses it to keep its groups open.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
	
	final GroupedListPage owner;

	GroupClickBlocker(GroupedListPage owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}
}
