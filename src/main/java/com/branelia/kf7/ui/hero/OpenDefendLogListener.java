/*
 * On a tap, a new defend log page is created and shown, which opens it and loads its first page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class OpenDefendLogListener implements View.OnClickListener {
    final BattleLogMenuPage page;
    
    OpenDefendLogListener(BattleLogMenuPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new BattleDefendLogPage().show();
    }
}
