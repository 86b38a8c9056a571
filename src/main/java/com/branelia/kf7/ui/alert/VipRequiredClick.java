/*
 * Handles button 0 of VipRequiredDialog: it closes the dialog and opens the VIP member list.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class VipRequiredClick implements View.OnClickListener {
	final VipRequiredDialog dialog;

	VipRequiredClick(VipRequiredDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new VipMemberListDialog().show();
	}
	
}
