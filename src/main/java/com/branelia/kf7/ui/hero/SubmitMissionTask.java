/*
 * Finishes a quest through FinishQuestInvoker. After the invoker's own success handling, it calls
 * goBack on its context to leave the current screen.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.invoker.FinishQuestInvoker;
import com.branelia.kf7.model.QuestProgress;

final class SubmitMissionTask extends FinishQuestInvoker {
    final MissionDetailPanel panel;

    public SubmitMissionTask(MissionDetailPanel panel, QuestProgress mission) {
        super(mission);
        this.panel = panel;
    }

    @Override
    protected final void onSuccess() {
        super.onSuccess();
        context.goBack();
    }
}
