/*
 * Click handler for the claim button of a completed mission. It starts a SubmitMissionTask for the
 * panel's mission, and ignores the click if the mission is not completed.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ClaimClickListener implements View.OnClickListener {
    final MissionDetailPanel panel;

    ClaimClickListener(MissionDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (panel.mission.isCompleted()) {
            new SubmitMissionTask(panel, panel.mission).start2();
        }
    }
}
