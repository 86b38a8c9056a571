/*
 * Purchase handler for the horn-shortage dialog: it dismisses the dialog, then opens the shop
 * through the dialog's engine.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class HornShortageClickListener implements View.OnClickListener {
	final HornShortageDialog dialog;
	
	HornShortageClickListener(HornShortageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.engine.openShop();
	}
}
