/*
 * Row handler at index 4 of WinePage.clickListeners, matching that index in its icon, label and
 * description arrays; each click shows a new EvolveChecker.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroEvolveClickListener implements android.view.View.OnClickListener {
    final WinePage page;
    
    HeroEvolveClickListener(final WinePage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(final View view) {
        new EvolveChecker().show();
    }
}
