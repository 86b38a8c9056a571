/*
 * Blocks the upgrade with a capacity alert when runeInfo exists and the slot level is below its
 * required capacity; otherwise starts UpgradeRuneTask.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class UpgradeRuneClickListener implements View.OnClickListener {
	final HeroRuneDialog dialog;

	UpgradeRuneClickListener(HeroRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.runeInfo != null && dialog.rune.getLevel() < dialog.runeInfo.getRequiredCapacity()) {
			dialog.engine.alert("承载力不足");
		} else {
			new UpgradeRuneTask(dialog).start2();
		}
	}
}
