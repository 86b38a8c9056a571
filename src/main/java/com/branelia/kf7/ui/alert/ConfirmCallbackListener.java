/*
 * Confirm-button handler for showConfirm. It runs the given callback first, if there is one, and
 * then closes the dialog, which is the reverse of ConfirmWithTipListener's order.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.Callback;

final class ConfirmCallbackListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	final Callback callback;

	ConfirmCallbackListener(ConfirmDialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (callback != null)
			callback.invoke();
		dialog.close();
	}
}
