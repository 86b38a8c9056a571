/*
 * Click handler for unlocked modes whose reward is ready. It shows ArmyText.getModeTip for the
 * campaign and mode through the engine's alert and leaves the dialog open.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.util.ArmyText;

final class SweepClickListener implements View.OnClickListener{
	ChooseDifficultyAlert parent;
	StageProgress campaign;
	CampaignMode mode;

	SweepClickListener(ChooseDifficultyAlert parent, StageProgress campaign, CampaignMode mode){
		this.parent = parent;
		this.campaign = campaign;
		this.mode = mode;
	}		

	@Override
	public final void onClick(View view) {
		this.parent.engine.alert(ArmyText.getModeTip(this.campaign, this.mode));
	}
}
