/*
 * Click handler that runs an optional callback and then opens a detail dialog for the stats' type
 * id.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.hero.DetailDialog;

final class ActionDetailListener implements View.OnClickListener {
    final Callback callback;
    final ArmyStats info;

    ActionDetailListener(Callback callback, ArmyStats info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // A null callback is skipped, so the dialog still opens; when present the callback always
        // runs before the dialog is shown.
        if (callback != null) this.callback.invoke();
        new DetailDialog().show(this.info.getTypeId());
    }
}
