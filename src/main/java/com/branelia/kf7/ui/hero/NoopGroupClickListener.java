/*
 * Group click handler for EnemyInfoPage. Returning true marks every click as handled, so
 * ExpandableListView skips its default toggle and the expanded groups stay open.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.ExpandableListView;

final class NoopGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final EnemyInfoPage page;

	 NoopGroupClickListener(EnemyInfoPage page) {
		this.page = page;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}
}
