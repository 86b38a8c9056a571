/*
 * Opens hero details through GameContext using only the unit's rank; HeroRankAdapter sets it on
 * each whole row.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.TroopUnit;

final class RankItemClickListener implements View.OnClickListener {
	final HeroRankAdapter adapter;
	final TroopUnit info;

	RankItemClickListener(HeroRankAdapter adapter, TroopUnit info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getInstance().openHeroDetail(info.getRank());
	}

}
