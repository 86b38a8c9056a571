/*
 * A reduced router for tapped buildings: type 5991 opens SpecialBuildingPage, and every other type
 * gets a BuildingAlert with false as its second argument, where EventRouter's fallback passes
 * true.
 */
package com.branelia.kf7.ui.listener;

import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.ui.FiefSelectListener;
import com.branelia.kf7.ui.alert.BuildingAlert;
import com.branelia.kf7.ui.hero.SpecialBuildingPage;

public final class SpecialEventHandler implements FiefSelectListener {

	@Override
	public final void onFiefSelected(BuildingHolder buildingHolder) {
		switch (buildingHolder.getBuilding().getType()) {
		case 5991:
			(new SpecialBuildingPage()).display();
			break;
		
		default:         //其他建筑
			BuildingAlert alert = new BuildingAlert(buildingHolder, false);
			alert.show();
			break;
		}
	}
}
