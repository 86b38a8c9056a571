/*
 * Turns a building-dialog button click into a build request for that button's action index.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    final int index;

    final BuildingDialog owner;

    ActionClickListener(BuildingDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // No task starts unless the dialog accepts this index.
        if (owner.checkAction(this.index)) {
            new BuildTask(owner, index, owner.building).start2();
        }
    }
}
