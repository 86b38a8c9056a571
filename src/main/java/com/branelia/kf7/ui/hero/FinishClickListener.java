/*
 * Click handler for the grayed claim button of an unfinished mission. It submits through
 * SubmitMissionTask only if the mission reports completed when clicked; otherwise the click does
 * nothing.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final MissionDetailPanel panel;

    FinishClickListener(MissionDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (panel.mission.isCompleted()) {
            new SubmitMissionTask(panel, panel.mission).start2();
        }
    }
}
