/*
 * On click, dismisses the panel first and then starts a HeroDetailInvoker for the stored hero id,
 * so the panel is gone before that invoker runs.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.invoker.HeroDetailInvoker;

final class HeroDetailClickListener implements android.view.View.OnClickListener {
	final BattleLogDialog panel;
	final long heroId;
	HeroDetailClickListener(BattleLogDialog panel, long heroId) {
		this.panel = panel;
		this.heroId = heroId;
	}

	@Override
	public final void onClick(View v) {
		panel.dismiss();
		new HeroDetailInvoker(heroId).start2();
	}
}
