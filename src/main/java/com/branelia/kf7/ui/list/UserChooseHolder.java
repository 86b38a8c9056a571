/*
 * Caches a user row's views; the byte constructor only delegates to the private one.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class UserChooseHolder {
	TextView idView;
	ViewGroup iconLayout;
	TextView nameView;

	private UserChooseHolder() {
	}

	UserChooseHolder(byte b) {
		this();
	}
}
