/*
 * Builds a difficulty picker for a campaign. Each of easy, normal and hard that the campaign lists
 * gets its button shown and a listener chosen by lock and reward state. The exit view closes the
 * dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;

public final class ChooseDifficultyAlert extends CustomDialog{

	public ChooseDifficultyAlert(StageProgress campaign){
		super("选择副本难度", 1);
		
		ArrayList<CampaignMode> modes = campaign.getModes();
		
		// Modes are checked in a fixed order; a button whose mode is not listed keeps its layout
		// visibility and gets no listener here.
		if(modes.contains(CampaignMode.CAMPAIGN_MODE_EASY)){
			addDifficultyButton(campaign, CampaignMode.CAMPAIGN_MODE_EASY);
		}
		
		if(modes.contains(CampaignMode.CAMPAIGN_MODE_NORMAL)){
			addDifficultyButton(campaign, CampaignMode.CAMPAIGN_MODE_NORMAL);
		}
		
		if(modes.contains(CampaignMode.CAMPAIGN_MODE_HARD)){
			addDifficultyButton(campaign, CampaignMode.CAMPAIGN_MODE_HARD);
		}
		
		this.dialogView.findViewById(R.id.exit)
			.setOnClickListener(this.closeListener);
	}
	
	private void addDifficultyButton(StageProgress campaign, CampaignMode mode){
		View btn = null;
		// Only these three modes map to buttons; any other value leaves btn null, so the method
		// does nothing.
		switch(mode){
			case CAMPAIGN_MODE_EASY:
				btn = this.dialogView.findViewById(R.id.easy);
				break;
			case CAMPAIGN_MODE_NORMAL:
				btn = this.dialogView.findViewById(R.id.normal);
				break;
			case CAMPAIGN_MODE_HARD:
				btn = this.dialogView.findViewById(R.id.hell);
				break;
		}
		if(btn != null){
			ViewUtil.show(btn);
			int type = mode.number;
			// If the mode is unlocked and its reward is ready, the button is grayed and a click
			// shows a mode tip. If it is unlocked otherwise, a click opens the sweep page. If it
			// is locked, the button is grayed and a click explains how to unlock sweeping.
			if(campaign.isModeUnlocked(mode)){
				if(campaign.isRewardReady(type)){
					BitmapUtil.applyGrayFilter(btn);
					btn.setOnClickListener(new SweepClickListener(this, campaign, mode));
				}else{
					btn.setOnClickListener(new DifficultyClickListener(this, campaign, mode));
				}
			}else{
				BitmapUtil.applyGrayFilter(btn);
				btn.setOnClickListener(new SweepHintClickListener(this, mode));
			}
		}
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_choose_act_clear, this.dialogView);
	}

}
