/*
 * A tap starts a ReviveRequest carrying the cost that was fixed when the revive button was built.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ReviveClickListener implements View.OnClickListener {
    final ReviveManorPage page;
    final int cost;
    
    ReviveClickListener(ReviveManorPage page, int cost) {
        super();
        this.page = page;
        this.cost = cost;
    }

    @Override
    public final void onClick(View v) {
        new ReviveRequest(this, this.cost).invoke();
    }
}
