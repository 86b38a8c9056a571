/*
 * Speed-up callback whose execute starts a ProduceSpeedUpTask on the production dialog reached
 * through the click listener, passing that dialog's formation and upgrade info.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.SpeedUpCallback;

final class SpeedUpTask extends SpeedUpCallback {
	final SpeedUpClickListener owner;
	SpeedUpTask(SpeedUpClickListener owner, int ds, Callback callback) {
		super(ds, callback);
		this.owner = owner;
	}
	@Override
	public final void execute() {
		new ProduceSpeedUpTask(owner.owner, owner.owner.upgradeInfo.getFormation(), owner.owner.upgradeInfo).start2();
	}
}
