/*
 * Click handler that closes a choice dialog and then runs ProfileTask's default execution, without
 * touching the dialog's callback.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.ProfileTask;

final class DismissAndClearListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    DismissAndClearListener(ChoiceDialog choiceDialog) {
        dialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ProfileTask.executeDefault();
    }
}
