/*
 * Speed-up button handler for a ProduceDialog: it refuses with a toast when production is already
 * full, otherwise starts a speed-up for the remaining recover time.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class SpeedUpClickListener implements View.OnClickListener {
	final ProduceDialog owner;
	
	SpeedUpClickListener(ProduceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.upgradeInfo.isFull()) {
			owner.engine.showToast("已经生产完成，不用加速");
			return;
		}
		new SpeedUpTask(this, owner.upgradeInfo.getRecoverTime(),
				owner.closeCallback).invoke();
	}
}
