/*
 * Click handler that closes its ReturnDialog and then opens a new ResourcePointDialog in its
 * place.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class ReturnClickListener implements View.OnClickListener {

	final ReturnDialog dialog;
	
	ReturnClickListener(ReturnDialog d) {
		this.dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new ResourcePointDialog().show();
	}
}
