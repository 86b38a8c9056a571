/*
 * Checks before inlaying, in this order: any shortage in the dialog's material cost shows the
 * cached text with id 49; a slot level below runeInfo's required capacity shows the capacity
 * alert; otherwise InlayRuneTask starts.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.Reward3;

final class InlayClickListener implements View.OnClickListener {
	final HeroRuneDialog dialog;

	InlayClickListener(HeroRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Reward3 r3 = dialog.getMaterials();
		if (r3.getShortages().size() > 0) {
			dialog.engine.alert(CacheMgr.textCache
					.getText((short) 49));
		} else if (dialog.runeInfo != null
				&& dialog.rune.getLevel() < dialog.runeInfo.getRequiredCapacity()) {
			dialog.engine.alert("承载力不足");
		} else {
			new InlayRuneTask(dialog).start2();
		}
	}
}
