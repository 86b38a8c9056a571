/*
 * Checks the recruit cost against the player's currency before it starts a RecruitTask.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class RecruitButtonListener implements View.OnClickListener {
    final RecruitDialog owner;

    RecruitButtonListener(RecruitDialog paramRecruitDialog) {
        this.owner = paramRecruitDialog;
    }

    @Override
    public final void onClick(View paramView) {
        int i = RecruitDialog.getCost(this.owner, RecruitDialog.getRecruitCount(this.owner));
        // With a cost of 300 and currency of 250, the dialog closes and a shortage dialog shows
        // the 300 needed; an equal amount passes.
        if (GameSession.player.getCurrency() < i) {
            this.owner.hide();
            new GoldShortageDialog(i).show();
            return;
        }
        new RecruitTask(this.owner).start2();
    }
}
