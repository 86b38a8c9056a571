/*
 * Shows the VIP level dialog with a tip built from "VIP" plus the stored level, so level 3 passes
 * "VIP3" through TextUtil.toTip.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.VipLevelDialog;
import com.branelia.kf7.util.TextUtil;

final class VipClickListener implements View.OnClickListener {
	final int level;
	final CampaignListAdapter adapter;

	VipClickListener(CampaignListAdapter adapter, int level) {
		this.adapter = adapter;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		new VipLevelDialog(
				TextUtil.toTip("VIP" + level))
				.show();
	}
}
