/*
 * Handles the revive button: closes its dialog, then opens a ReviveManorPage set to the dialog's
 * building.
 */
package com.branelia.kf7.message;

import android.view.View;

import com.branelia.kf7.ui.hero.ReviveManorPage;

final class ReviveClickListener implements View.OnClickListener {
	final BuildingAlertDialog dialog;


	ReviveClickListener(BuildingAlertDialog buildingAlertDialog) {
		dialog = buildingAlertDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		new ReviveManorPage().setManor(dialog.building);
	}
}
