package com.branelia.kf7.ui.listener;

import android.view.View;

import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.ui.hero.BattleHeroInfoPage;

/**
 * Each click opens a new BattleHeroInfoPage for the FightRecord captured at construction.
 */
public final class OpenItemListener implements View.OnClickListener {

	private FightRecord target;

	public OpenItemListener(FightRecord target) {
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		new BattleHeroInfoPage().setHero(target);
	}

}
