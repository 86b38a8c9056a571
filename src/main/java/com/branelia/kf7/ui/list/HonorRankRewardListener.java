/*
 * Click handler for a rank row's reward icon that shows a StoreItemDialog for the captured entry's
 * reward. The adapter attaches it only when a reward exists.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.HeroProficiency;
import com.branelia.kf7.ui.alert.StoreItemDialog;

final class HonorRankRewardListener implements View.OnClickListener {
	final HonorRankAdapter outer;
	final HeroProficiency info;

	HonorRankRewardListener(HonorRankAdapter outer, HeroProficiency info) {
		this.outer = outer;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		new StoreItemDialog(info.getReward()).show();
	}
}
