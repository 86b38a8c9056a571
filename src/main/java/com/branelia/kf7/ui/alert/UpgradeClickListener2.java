/*
 * Upgrade-button handler for BuildingAlert: it closes the alert and opens a BuildingDialog on the
 * alert's target building.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class UpgradeClickListener2 implements View.OnClickListener{
	BuildingAlert parent;

	UpgradeClickListener2(BuildingAlert parent){
		this.parent = parent;
	}

	@Override
	public final void onClick(View arg0) {
		parent.dismiss();
		new BuildingDialog().open(parent.targetBuilding);
	}
}
