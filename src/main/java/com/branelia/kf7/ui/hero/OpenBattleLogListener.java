package com.branelia.kf7.ui.hero;

import android.view.View;

/**
 * On a tap, a new large-battle log page is created and shown, with no lord filter set.
 */
final class OpenBattleLogListener implements View.OnClickListener {
    final BattleLogMenuPage page;
    
    OpenBattleLogListener(BattleLogMenuPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new WarRoleLogPage().show();
    }
}
