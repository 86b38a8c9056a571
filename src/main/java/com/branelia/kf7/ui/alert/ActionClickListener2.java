/*
 * Closes the owning ActionDialog when clicked, then calls refreshOnShow on a new RechargePage.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
	ActionClickListener2(ActionDialog dialog) {
		this.owner = dialog;
	}

	final public void onClick(View v) {
		owner.dismiss();
		new RechargePage().refreshOnShow();
	}

	final ActionDialog owner;
}
