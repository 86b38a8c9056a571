/*
 * A tap starts a ReceiveRewardTask for the rank page, which claims its reward.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class StartReceiveListener implements View.OnClickListener {
    final RankPage page;
    
    StartReceiveListener(RankPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new ReceiveRewardTask(this.page).start2();
    }
}
