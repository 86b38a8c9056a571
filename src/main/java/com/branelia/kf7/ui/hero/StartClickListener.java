/*
 * Click handler for the recruit page's start frame that starts a new LoadTask for its
 * RecruitFragment on each click.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class StartClickListener implements View.OnClickListener {

    final RecruitFragment owner;

    StartClickListener(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new LoadTask(owner).start2();
    }

}
