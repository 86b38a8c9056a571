/*
 * Opens a detail dialog for the stats' type id when clicked.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.ui.hero.DetailDialog;

final class DetailClickListener implements View.OnClickListener {
    final ArmyStats info;

    DetailClickListener(ArmyStats info) {
        this.info = info;
    }

    @Override
    public final void onClick(View arg0) {
        // A null info makes the click do nothing instead of failing on getTypeId.
        if (this.info == null) return;
        new DetailDialog().show(this.info.getTypeId());
    }
}
