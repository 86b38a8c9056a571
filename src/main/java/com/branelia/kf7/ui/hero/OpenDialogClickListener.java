/*
 * Click handler that creates a fresh BonusDialogHost and shows it each time the view is clicked.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class OpenDialogClickListener implements View.OnClickListener {

	final TroopsButtonHolder owner;
	
	OpenDialogClickListener(TroopsButtonHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		new BonusDialogHost().show();
	}

}
