package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.alert.ApplyReplyDialog;

/**
 * Opens the answer to the application of the hero passed at construction, for the adapter's owner.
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
		new ApplyReplyDialog(this.task, outer.owner).show();
	}
}
