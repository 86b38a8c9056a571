/*
 * Click handler that asks GameContext to show the QuestProgress captured at construction, keeping
 * the owning adapter alongside that progress.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.QuestProgress;

final class ItemClickListener implements View.OnClickListener {
    final QuestListAdapter outer;
    final QuestProgress item;

    ItemClickListener(QuestListAdapter outer, QuestProgress qp) {
        this.outer = outer;
        this.item = qp;

    }

    @Override
    public final void onClick(View v) {
        GameContext.getInstance().showQuestProgress(this.item);
    }

}
