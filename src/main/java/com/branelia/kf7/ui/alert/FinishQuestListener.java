/*
 * Click handler that closes the quest dialog first and then, only when the dialog holds a quest,
 * starts a FinishQuestInvoker for it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.invoker.FinishQuestInvoker;

final class FinishQuestListener implements View.OnClickListener {

    FinishQuestListener(QuestDialog dialog) {
        this.dialog = dialog;
    }

    final QuestDialog dialog;

    @Override
    public void onClick(View v) {
        // 点完成任务时，要收回弹窗
        dialog.dismiss();
        if (dialog.quest != null) {
            new FinishQuestInvoker(dialog.quest).start2();
        }
    }
}
