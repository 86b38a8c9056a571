/*
 * Opens a BuildingDialog for the building chosen by BuildingLineAdapter, which is either the
 * listed building or its next level.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.Building;
import com.branelia.kf7.ui.alert.BuildingDialog;

final class BuildingClickListener implements View.OnClickListener{
	
	private Building building;
	final BuildingLineAdapter adapter;
	
	public BuildingClickListener(BuildingLineAdapter adapter, Building building) {
		this.adapter = adapter;
		this.building = building;
	}
	
	@Override
	public final void onClick(View v) {
		new BuildingDialog().open(building);
	}

}
