/*
 * On click, creates a new recharge page and opens it through refreshOnShow; the held dialog
 * reference is not used here.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.RechargePage;

final class OpenDialogClickListener2 implements android.view.View.OnClickListener {
	final OpenDialog dialog;

	OpenDialogClickListener2(OpenDialog opendialog) {
		super();
		dialog = opendialog;
	}

	public final void onClick(View view) {
		(new RechargePage()).refreshOnShow();
	}
}
