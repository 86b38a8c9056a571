/*
 * Click handler for a rank row's guild name that opens a DetailDialog for the captured entry's
 * guild type id. The adapter sets it only when a guild exists.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.HeroProficiency;
import com.branelia.kf7.ui.hero.DetailDialog;

final class HonorRankGuildListener implements View.OnClickListener {
	final HonorRankAdapter outer;
	final HeroProficiency info;

	HonorRankGuildListener(HonorRankAdapter outer, HeroProficiency info) {
		this.outer = outer;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		new DetailDialog().open(info.getGuild().getTypeId());
	}
}
