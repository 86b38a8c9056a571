/*
 * Callback that tells the RecruitFragment's adapter its data changed so the soldier grid redraws;
 * LoadTask gives one to each card flip animation.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class RecruitRefreshListener implements Callback {

    final RecruitFragment owner;

    RecruitRefreshListener(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        owner.adapter.notifyDataSetChanged();
    }

}
