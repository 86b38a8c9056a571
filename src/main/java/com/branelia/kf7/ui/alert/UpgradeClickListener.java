/*
 * Handles the upgrade button of a BuildingInfoDialog by closing it and opening a BuildingDialog
 * for the next-level building.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {

    final BuildingInfoDialog dialog;

    UpgradeClickListener(BuildingInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
        new BuildingDialog().open(dialog.upgradeBuilding);
    }

}
