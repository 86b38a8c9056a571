/*
 * Click handler for a ManorBuildingAlert that closes it and opens a BuildingDialog for the next
 * level of the holder's building.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class BuildingClickListener implements View.OnClickListener {
	ManorBuildingAlert parent;

	BuildingClickListener(ManorBuildingAlert parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View arg0) {
		this.parent.dismiss();
		new BuildingDialog()
			.open(this.parent.holder.getBuilding().getNextLevel());
	}
}
