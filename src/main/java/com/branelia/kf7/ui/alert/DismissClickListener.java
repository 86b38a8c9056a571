/*
 * Click listener that dismisses the BuildingDialog's underlying dialog and does nothing else to
 * the owner.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final BuildingDialog owner;

    DismissClickListener(BuildingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }

}
