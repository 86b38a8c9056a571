/*
 * NumInputDialog.show posts this after a 200 ms delay; it selects and focuses the dialog's number
 * field and asks the input method to show the soft keyboard.
 */
package com.branelia.kf7.ui.alert;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class FocusEditRunnable implements Runnable {
	final NumInputDialog dialog;

	FocusEditRunnable(NumInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		dialog.numEdit.selectAll();
		dialog.numEdit.requestFocus();

		InputMethodManager imm = (InputMethodManager) dialog.numEdit
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(dialog.numEdit, 0);
	}
}
