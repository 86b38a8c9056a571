/*
 * Opens a hero detail alert for one troop entry and its rank when clicked; the adapter attaches it
 * only when a rank was found, and null is passed as the alert's second argument.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.ui.alert.HeroDetailAlert;

final class StatisticsClickListener implements View.OnClickListener {
	private TroopInfo statistics;
	private TroopDesc rank;
	final HeroStatisticsAdapter adapter;

	public StatisticsClickListener(HeroStatisticsAdapter adapter,
			TroopInfo statis, TroopDesc rank) {
		this.adapter = adapter;

		this.statistics = statis;
		this.rank = rank;
	}

	@Override
	public final void onClick(View v) {
		new HeroDetailAlert(statistics, null, rank).show();
	}
}
