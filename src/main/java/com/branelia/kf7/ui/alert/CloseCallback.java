/*
 * Callback that dismisses the RechargeDialog it was built with when invoked.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class CloseCallback implements Callback {
	CloseCallback(RechargeDialog dialog) {
		this.owner = dialog;
	}

	final public void invoke() {
		owner.dismiss();
	}

	final RechargeDialog owner;
}
