/*
 * Fallback click handler for the gold-shortage dialog: it dismisses the dialog, then opens the
 * charge screen for the current player's item bean through the dialog's engine.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class GoldCancelClickListener implements View.OnClickListener {
	final GoldShortageDialog dialog;
	
	GoldCancelClickListener(GoldShortageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.engine.openCharge(GameSession.player.toItemBean());
	}
}
