/*
 * Starts a HeroDetailAction built from the clicked unit's rank and id; HeroRankAdapter sets it on
 * the icon of each row.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.invoker.HeroDetailAction;
import com.branelia.kf7.model.TroopUnit;

final class RankHeroClickListener implements View.OnClickListener {
	final HeroRankAdapter adapter;
	final TroopUnit info;

	RankHeroClickListener(HeroRankAdapter adapter, TroopUnit info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		new HeroDetailAction(info.getRank(), info.getId()).start2();
	}

}
