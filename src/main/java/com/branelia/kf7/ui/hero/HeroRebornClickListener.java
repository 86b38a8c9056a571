/*
 * Row handler at index 6 of WinePage.clickListeners; each click creates a RebirthGeneralPage and
 * calls confirmRebirth on it rather than show.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroRebornClickListener implements android.view.View.OnClickListener {
    final WinePage page;
    
    HeroRebornClickListener(final WinePage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(final View view) {
        new RebirthGeneralPage().confirmRebirth();
    }
}
