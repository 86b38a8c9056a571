/*
 * Runnable that opens a new VipMemberListDialog, keeping a reference to the HeartbeatManager
 * passed in.
 */
package com.branelia.kf7.task;

import com.branelia.kf7.ui.alert.VipMemberListDialog;

final class OpenDialogTask implements Runnable {
	final HeartbeatManager outer;

	OpenDialogTask(HeartbeatManager outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		new VipMemberListDialog().show();
	}

}
