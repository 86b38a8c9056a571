/*
 * Handles the decompose button. If the hero has an active territory effect, it only shows a
 * refusal toast. Any other hero opens a HeroAbandonDialog.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.alert.HeroAbandonDialog;

final class DecomposeConfirmListener implements View.OnClickListener {
	final HeroDecomposePage page;
	 DecomposeConfirmListener(HeroDecomposePage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		if (GameSession.territoryData.hasEffect(page.hero.getId())) {
			page.engine.showToast("该将领在巅峰战场中，不能分解！");
			return;
		}
		new HeroAbandonDialog(page.hero).show();
	}
}
