/*
 * Closes HeroRuneDialog and opens DismantleRuneDialog for the same officer and rune slot, where
 * the dismantle cost and yield are confirmed.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class DismantleDialogListener implements View.OnClickListener {
	final HeroRuneDialog dialog;

	DismantleDialogListener(HeroRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		new DismantleRuneDialog(dialog.owner, dialog.rune).show();
	}
}
