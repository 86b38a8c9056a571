/*
 * Click handler for a rank row's user icon that asks GameContext to show the captured entry's
 * user. The adapter attaches it only when that user is non-null.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.HeroProficiency;

final class HonorRankIconListener implements View.OnClickListener {
	final HonorRankAdapter outer;
	final HeroProficiency info;

	HonorRankIconListener(HonorRankAdapter outer, HeroProficiency info) {
		this.outer = outer;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getInstance().showUserInfo(info.getUser());
	}
}
