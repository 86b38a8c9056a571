/*
 * Click handler for a locked difficulty. It alerts that sweeping needs every stage of that
 * campaign mode cleared, with the mode name colored.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.model.StageProgress;

final class SweepHintClickListener implements View.OnClickListener{
	ChooseDifficultyAlert parent;
	CampaignMode mode;

	SweepHintClickListener(ChooseDifficultyAlert parent, CampaignMode mode){
		this.parent = parent;
		this.mode = mode;
	}

	@Override
	public final void onClick(View view) {
		String text = StageProgress.modeName(this.mode);
		
		// Wraps the mode name in an HTML font tag using the k7_color4 resource, so the alert text
		// carries HTML markup.
		text =  "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" 
				+ text
				+ "</font>";
		
		text = "将本战役【" + text
				+ "】下所有副本通关即可进行扫荡";
		
		parent.engine.alert(text);
	}
}
