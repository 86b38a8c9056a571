/*
 * Handler for the troop review's below button; a click creates an ArenaTroopSetPage and calls
 * refreshData on it.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class TroopConfigClickListener implements View.OnClickListener {
    final TroopReviewFragment owner;

    TroopConfigClickListener(TroopReviewFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        new ArenaTroopSetPage().refreshData();
    }
}
