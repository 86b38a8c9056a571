/*
 * Confirm handler used by showConfirmWithTip: it dismisses the dialog first and then runs the
 * callback, if one was given.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.Callback;

final class ConfirmWithTipListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	final Callback callback;

	ConfirmWithTipListener(ConfirmDialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if (callback != null)
			callback.invoke();
	}
}
