/*
 * Closes its ConfirmDialog through dismiss when the cancel button that showConfirmWithTip sets up
 * is clicked.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	CancelClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
