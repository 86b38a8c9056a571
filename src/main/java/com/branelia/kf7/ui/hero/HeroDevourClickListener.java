/*
 * Row handler at index 3 of WinePage.clickListeners, matching that index in its icon, label and
 * description arrays; each click shows a new HeroUpgradePage.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroDevourClickListener implements android.view.View.OnClickListener {
    final WinePage page;
    
    HeroDevourClickListener(final WinePage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(final View view) {
        new HeroUpgradePage().show();
    }
}
