/*
 * On a tap, a new attack log page is created and shown, which opens it and loads its first page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class OpenAttackLogListener implements View.OnClickListener {
    final BattleLogMenuPage page;
    
    OpenAttackLogListener(BattleLogMenuPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new BattleAttackLogPage().show();
    }
}
