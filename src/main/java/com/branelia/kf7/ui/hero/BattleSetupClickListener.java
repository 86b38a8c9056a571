/*
 * Forwards a click to the page's engine, asking it to show the enemy for the page's current battle
 * and campaign position.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class BattleSetupClickListener implements View.OnClickListener {

    final BattleSetupPage page;

    BattleSetupClickListener(BattleSetupPage p) {
        page = p;
    }

    @Override
    public final void onClick(View v) {
        page.engine.showEnemy(page.battle, page.position);
    }

}
