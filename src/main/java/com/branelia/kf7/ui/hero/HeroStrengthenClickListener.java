/*
 * Row handler at index 2 of WinePage.clickListeners; each click creates a HeroEnhancePage and
 * calls open on it rather than show.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroStrengthenClickListener implements android.view.View.OnClickListener {
    final WinePage page;
    
    HeroStrengthenClickListener(final WinePage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(final View view) {
        new HeroEnhancePage().open();
    }
}
