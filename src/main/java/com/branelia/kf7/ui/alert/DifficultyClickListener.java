/*
 * Click handler for an unlocked difficulty whose reward is not ready. It closes the
 * ChooseDifficultyAlert and binds a new SweepPage to the campaign and mode.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.ui.hero.SweepPage;

final class DifficultyClickListener implements View.OnClickListener{
	ChooseDifficultyAlert parent;
	StageProgress campaign;
	CampaignMode mode;

	DifficultyClickListener(ChooseDifficultyAlert parent, StageProgress campaign, CampaignMode mode){
		this.parent = parent;
		this.campaign = campaign;
		this.mode = mode;
	}		

	@Override
	public final void onClick(View view) {
		this.parent.dismiss();
		new SweepPage().bind(campaign, mode);
	}
}
