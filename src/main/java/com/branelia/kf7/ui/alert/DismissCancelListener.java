/*
 * Cancel listener that showConfirm puts on the dialog; onCancel runs the callback field only when
 * that field is non-null.
 */
package com.branelia.kf7.ui.alert;

import android.content.DialogInterface;

import com.branelia.kf7.task.Callback;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
	final ConfirmDialog dialog;
	final Callback callback = null;

	DismissCancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (callback != null)
			callback.invoke();
	}
}
