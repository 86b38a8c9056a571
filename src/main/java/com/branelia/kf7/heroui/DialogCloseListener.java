/*
 * Click listener that closes its dialog on any tap; CustomDialog gives one to its close buttons.
 */
package com.branelia.kf7.heroui;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
	
	final CustomDialog dialog;

	DialogCloseListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.close();
	}
}
