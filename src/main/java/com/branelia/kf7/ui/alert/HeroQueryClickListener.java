/*
 * On click, starts a HeroInfoTask with the panel, entry and hero; that task does the lookup and
 * decides whether to dismiss the panel, so nothing else happens here.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.Hero;

final class HeroQueryClickListener implements android.view.View.OnClickListener {
	final BattleLogDialog panel;
	private BaseEntry hero;
	private Hero heroInfo;
	
	public HeroQueryClickListener(BattleLogDialog panel, BaseEntry hero,
			Hero heroInfo) {
		super();
		this.panel = panel;
		this.hero = hero;
		this.heroInfo = heroInfo;
	}



	@Override
	public final void onClick(View v) {
		new HeroInfoTask(panel, hero, heroInfo).start2();
	}
}
