/*
 * Confirm-button handler for a reward tip: it closes the dialog first, then runs the callback,
 * which may be null.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.Callback;

final class RewardConfirmListener implements View.OnClickListener {
	final RewardTipDialog owner;
	final Callback callback;
	
	RewardConfirmListener(RewardTipDialog owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
		if(callback != null)
			callback.invoke();
	}
}
