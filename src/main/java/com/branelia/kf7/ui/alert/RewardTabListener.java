/*
 * Opens a new bonus screen on each tap of the recharge page's reward tab button.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.ui.hero.BonusScreen;

final class RewardTabListener implements OnClickListener {

	RewardTabListener(RechargePage paramRechargePage) {
		outer = paramRechargePage;
	}

	final RechargePage outer;

	@Override
	public void onClick(View paramView) {
		BonusScreen rewardPage = new BonusScreen();
		rewardPage.open();
	}

}
