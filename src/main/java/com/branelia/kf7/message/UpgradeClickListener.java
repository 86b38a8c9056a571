/*
 * Handles the upgrade button: closes its dialog, then opens a BuildingDialog for the next level.
 */
package com.branelia.kf7.message;

import android.view.View;

import com.branelia.kf7.ui.alert.BuildingDialog;

final class UpgradeClickListener implements View.OnClickListener {
	final BuildingAlertDialog dialog;


	UpgradeClickListener(BuildingAlertDialog buildingAlertDialog) {
		dialog = buildingAlertDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		// nextBuilding is non-null here because the dialog only registers this listener when a
		// next level exists.
		new BuildingDialog().open(dialog.nextBuilding);
	}
}
