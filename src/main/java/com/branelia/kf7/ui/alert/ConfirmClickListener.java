/*
 * Dismisses the sweep result dialog when clicked. A LevelUpDialog opens for the entry only when
 * the entry is non-null and its amount is positive.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.model.Reward3;

final class ConfirmClickListener implements View.OnClickListener {
	final SweepResultDialog dialog;
	final Reward3          entry;

	ConfirmClickListener(SweepResultDialog dialog, Reward3 entry) {
		this.dialog = dialog;
		this.entry = entry;
	}

	final public void onClick(View v) {
		dialog.dismiss();
		if (entry != null && entry.getAmount() > 0) {
			new LevelUpDialog(entry).show();
		}
	}
}
