/*
 * Starts a RemoveInvokerTask for the hero shown in the parent PlayerDetailDialog when clicked.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class RemoveInvokerClickListener implements View.OnClickListener {
	final PlayerDetailDialog parent;

	RemoveInvokerClickListener(PlayerDetailDialog playerDetailDialog) {
		this.parent = playerDetailDialog;
	}

	@Override
	public void onClick(View v) {
		new RemoveInvokerTask(parent, parent.hero).start2();
	}

}
