/*
 * Routes a tapped building to a page or dialog by its type code. The listed codes each open a
 * fixed page or dialog. Every other type falls through to a dialog chosen from the holder's state.
 */
package com.branelia.kf7.ui.listener;

import com.branelia.kf7.message.BuildingAlertDialog;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.ui.FiefSelectListener;
import com.branelia.kf7.ui.alert.BuildingAlert;
import com.branelia.kf7.ui.alert.BuildingInfoDialog;
import com.branelia.kf7.ui.alert.BuildingStatusAlert;
import com.branelia.kf7.ui.alert.ManorBuildingAlert;
import com.branelia.kf7.ui.hero.SpecialBuildingPage;
import com.branelia.kf7.ui.hero.BuildFragment;
import com.branelia.kf7.ui.hero.RecruitPage;
import com.branelia.kf7.ui.hero.TeamEnhancePage;
import com.branelia.kf7.ui.hero.WinePage;

public final class EventRouter implements FiefSelectListener {

	@Override
	public final void onFiefSelected(final BuildingHolder buildingHolder) {
		switch (buildingHolder.getBuilding().getType()) {
		case 5060:
			// Only this code and the info-dialog group pass the holder along; the page-opening
			// codes do not use the tapped building.
			BuildingAlertDialog dia = new BuildingAlertDialog(buildingHolder);
			dia.show();
			break;
		case 5410:
			(new WinePage()).open();
			break;	
		case 5600:
			(new RecruitPage()).open();
			break;
		case 5420:
		case 5430:
		case 5440:
		case 5450:
		case 5460:
		case 5470:
			(new BuildingInfoDialog(buildingHolder)).show();
			break;
		case 5480:
			(new TeamEnhancePage()).open();
			break;
		case 5990:
			(new BuildFragment()).open();
			break;
		case 5991:			
			(new SpecialBuildingPage()).display();
			break;
		default:
			// For unlisted types the checks run in order: a status takes priority over an increase
			// status, and a plain BuildingAlert is the fallback.
			if (buildingHolder.hasStatus()) {
				BuildingStatusAlert dlg = new BuildingStatusAlert(buildingHolder, buildingHolder.getStatus());
				dlg.show();
			} else if (buildingHolder.getIncreaseStatus() != null) {
				// a building that produces: its harvest alert
				new ManorBuildingAlert(buildingHolder).show();
			} else {
				BuildingAlert alert = new BuildingAlert(buildingHolder, true);
				alert.show();
			}
			break;
		}
	}

}
