/*
 * Gate before dismantling: if the player's currency is below the dialog's cost, GoldShortageDialog
 * opens with that cost; otherwise DismantleRuneTask starts.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class DismantleRuneClickListener implements View.OnClickListener {
	final DismantleRuneDialog dialog;

	DismantleRuneClickListener(DismantleRuneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (GameSession.player.getCurrency() < dialog.cost) {
			new GoldShortageDialog(dialog.cost).show();
		} else {
			new DismantleRuneTask(dialog).start2();
		}
	}
}
