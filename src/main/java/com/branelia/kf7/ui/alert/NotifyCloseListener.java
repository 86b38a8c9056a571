/*
 * Action-button handler for NotifyDialog: when a close callback is set, it dismisses the dialog
 * and then runs the callback; when none is set, the click does nothing.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class NotifyCloseListener implements View.OnClickListener {

	final NotifyDialog dialog;

	NotifyCloseListener(NotifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog.closeCallback2 != null) {
			dialog.dismiss();
			dialog.closeCallback2.invoke();
		}
	}

}
