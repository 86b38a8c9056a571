/*
 * Closes the choice dialog and starts UpgradeInvoker with type 1, the same type whose cost entry
 * labelled this button.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.invoker.UpgradeInvoker;

final class UpgradeGongxunListener implements View.OnClickListener {
	final UpgradeChoiceDialog dialog;

	UpgradeGongxunListener(UpgradeChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		UpgradeInvoker task = new UpgradeInvoker(1, dialog.owner, dialog.rune);
		task.start2();
	}
}
