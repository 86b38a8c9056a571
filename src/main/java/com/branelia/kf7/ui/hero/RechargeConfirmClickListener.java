/*
 * Confirm-dialog click handler. It dismisses the dialog and then navigates back through the engine
 * of the page held by the given RechargeInvoker.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.CloseConfirmDialog;

final class RechargeConfirmClickListener implements View.OnClickListener {

	final RechargeInvoker page;
	final CloseConfirmDialog dialog;

	RechargeConfirmClickListener(RechargeInvoker page,
			CloseConfirmDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		page.page.engine.goBack();
	}
}
