/*
 * Opens UpgradeChoiceDialog for the adapter's officer and the clicked slot when an unlocked row's
 * upgrade button is pressed.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.ui.alert.UpgradeChoiceDialog;

final class RuneUpgradeClickListener implements View.OnClickListener {

	final RuneInfoAdapter adapter;
	private RuneSlot slot;
	
	public RuneUpgradeClickListener(RuneInfoAdapter adapter, RuneSlot slot) {
		this.adapter = adapter;
		this.slot = slot;
	}

	@Override
	public final void onClick(View v) {
		new UpgradeChoiceDialog(adapter.officer, slot).show();
	}
	
}
