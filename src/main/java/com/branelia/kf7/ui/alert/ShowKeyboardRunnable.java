/*
 * Selects the prefilled number so typing replaces it, focuses the field and asks the input method
 * service to show the soft keyboard for it.
 */
package com.branelia.kf7.ui.alert;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {

	final NumberInputDialog dialog;

	ShowKeyboardRunnable(NumberInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.dialog.numField.selectAll();
		this.dialog.numField.requestFocus();
		((InputMethodManager) this.dialog.numField.getContext()
				.getSystemService("input_method")).showSoftInput(this.dialog.numField, 0);
	}
}
