/*
 * Callback that, when invoked, dismisses the dialog held in the owning GarrisonDialog's dialog
 * field.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class DismissCallback implements Callback {
	DismissCallback(GarrisonDialog dialog) {
		this.owner = dialog;
	}

	final public void invoke() {
		owner.dialog.dismiss();
	}

	final GarrisonDialog owner;
}
