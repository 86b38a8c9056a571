/*
 * On a tap, a new troop log page is created and shown, which opens it and loads its first page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class OpenTroopLogListener implements View.OnClickListener {
    final BattleLogMenuPage page;
    
    OpenTroopLogListener(BattleLogMenuPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new TroopLogPage().show();
    }
}
