/*
 * Row handler at index 1 of WinePage.clickListeners, matching that index in its icon, label and
 * description arrays; each click shows a new HeroListPage.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroViewClickListener implements android.view.View.OnClickListener {
    final WinePage page;
    
    HeroViewClickListener(final WinePage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(final View view) {
        new HeroListPage().show();
    }
}
