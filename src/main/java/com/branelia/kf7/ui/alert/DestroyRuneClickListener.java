/*
 * Confirm-button handler of DestroyRuneDialog; each click starts a new DestroyRuneTask bound to
 * that dialog, with no checks before it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class DestroyRuneClickListener implements View.OnClickListener {
	final DestroyRuneDialog dialog;

	DestroyRuneClickListener(DestroyRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new DestroyRuneTask(dialog).start2();
	}
}
