/*
 * Handles the confirm button of the family join dialog: it closes the dialog, then starts a
 * FamilyJoinTask for that dialog's family.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.ui.window.FamilyJoinTask;

final class FamilyJoinConfirmListener implements View.OnClickListener {
    final FamilyJoinDialog dialog;

    FamilyJoinConfirmListener(FamilyJoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        new FamilyJoinTask(dialog.family).start2();
    }
}
