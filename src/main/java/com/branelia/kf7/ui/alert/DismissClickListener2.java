/*
 * Dismisses its ConfirmDialog when the cancel button that showConfirm sets up is clicked.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
	final ConfirmDialog dialog;

	DismissClickListener2(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
