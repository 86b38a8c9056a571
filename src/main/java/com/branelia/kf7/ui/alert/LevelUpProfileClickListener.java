/*
 * Click handler that closes an activity reward dialog and then runs a profile task. It uses the
 * dialog's own profile when there is one; otherwise it uses the account's profile and then
 * restarts the engine.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.task.ProfileTask;

final class LevelUpProfileClickListener implements View.OnClickListener {
    final ActRewardDialog dialog;

    LevelUpProfileClickListener(ActRewardDialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (dialog.profile != null) {
            new ProfileTask(dialog.profile).execute();
        } else {
            new ProfileTask(dialog.engine.getAccountInfo().getProfile()).execute();
            dialog.engine.restart();
        }
    }
}
