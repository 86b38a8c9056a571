package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.alert.HeroInfoDialog;

/**
 * Opens hero info for the hero passed at construction, together with the adapter's owner.
 */
final class ApplyClickListener implements View.OnClickListener {
	final HeroAdapter outer;
	private Hero task;

	public ApplyClickListener(HeroAdapter outer, Hero task) {
		this.outer = outer;
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		new HeroInfoDialog(this.task, outer.owner).show();
	}
}
