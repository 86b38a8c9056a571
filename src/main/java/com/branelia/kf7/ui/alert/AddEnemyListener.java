/*
 * Handles the mark-as-enemy button by closing the dialog, then either reporting that the target is
 * already listed or starting the request.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.AddEnemyInvoker;

final class AddEnemyListener implements View.OnClickListener {
    final ActionChoiceDialog owner;

    AddEnemyListener(ActionChoiceDialog paramActionChoiceDialog) {
        this.owner = paramActionChoiceDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.owner.hide();
        // A target whose user id is already in GameSession.itemIds ends here with a toast, so no
        // duplicate request is sent.
        if (GameSession.itemIds.contains(this.owner.target.getUserId())) {
            this.owner.engine.showToast("对方已经是你的仇人了");
            return;
        }
        new AddEnemyInvoker(this.owner.target.getUserId()).start2();
    }
}
