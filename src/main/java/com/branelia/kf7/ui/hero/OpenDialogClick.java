/*
 * Click handler that shows a sweep reward alert built from the sweep page's army manager and
 * stage.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.SweepRewardAlert;

final class OpenDialogClick implements View.OnClickListener {
	final SweepPage owner;

	OpenDialogClick(SweepPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		new SweepRewardAlert(owner.armyManager, owner.stage).show();
	}

}
