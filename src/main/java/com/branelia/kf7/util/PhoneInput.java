/*
 * Wraps a phone number EditText, attaching a DashInputWatcher and returning the entered number
 * without dashes.
 */
package com.branelia.kf7.util;

import android.text.TextWatcher;
import android.widget.EditText;

public final class PhoneInput {
	EditText input;
	private TextWatcher watcher;

	/**
	 * The watcher gets this wrapper as its owner and is registered on the field, so it sees every
	 * edit from construction on.
	 */
	public PhoneInput(EditText input) {
		this.watcher = new DashInputWatcher(this);

		this.input = input;
		this.input.addTextChangedListener(this.watcher);
	}

	/**
	 * Removes every '-', e.g. "123-456-7890" becomes "1234567890".
	 */
	public final String getPhoneNumber() {
		return this.input.getText().toString().replaceAll("-", "");
	}
}
