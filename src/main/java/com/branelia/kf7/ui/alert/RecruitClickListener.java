/*
 * Handles the recruit button of a BuildingInfoDialog: it closes the dialog, then opens either the
 * recruit page or a hero detail dialog.
 */
package com.branelia.kf7.ui.alert;

import android.util.Log;
import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.StatRange;
import com.branelia.kf7.ui.hero.HeroDetailDialog;
import com.branelia.kf7.ui.hero.RecruitPage;

final class RecruitClickListener implements View.OnClickListener {

    final BuildingInfoDialog dialog;

    RecruitClickListener(BuildingInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
        // Type 5470 opens the recruit page; any other type looks up a drop range whose minimum is
        // the building id and shows the item record stored under its maximum.
        if (dialog.building.getType() == 5470) {
            new RecruitPage().open();
        } else {
            StatRange range = CacheMgr.dropCache.findByMinValue(dialog.building.getId());
            // With no range nothing opens, and a failed item lookup is only logged.
            if (range != null) {
                try {
                    ItemRecord ir = (ItemRecord) CacheMgr.fieldCache
                            .get(range.getMaxValue());
                    new HeroDetailDialog().setItem(ir);
                } catch (GameException e) {
                    Log.e("BuildingDraftArmTip", e.getMessage());
                }
            }
        }
    }
}
