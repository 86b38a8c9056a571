package com.branelia.kf7.ui;

import com.branelia.kf7.R;

/**
 * Lays the notice feed out again once a new row is in it.
 */
final class NotifyLayoutTask implements Runnable {
	final MessageNotifyPanel owner;

	NotifyLayoutTask(MessageNotifyPanel owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.engine.findViewById(R.id.msgNotify).requestLayout();
	}
}
