package com.branelia.kf7.ui.hero;

import android.view.View;

/**
 * The sweep button of SweepPage: checks the requirements and starts the sweep.
 */
final class SweepClickListener implements View.OnClickListener {
	final SweepPage page;

	SweepClickListener(SweepPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.startSweep();
	}
}
