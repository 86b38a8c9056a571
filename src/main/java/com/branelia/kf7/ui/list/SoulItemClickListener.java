/*
 * Opens a HeroDetailAlert for the BaseEntry that SoulItemAdapter stores as the clicked icon's tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.ui.alert.HeroDetailAlert;

final class SoulItemClickListener implements View.OnClickListener {
	final SoulItemAdapter adapter;

	SoulItemClickListener(SoulItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new HeroDetailAlert((BaseEntry) v.getTag()).show();
	}
}
