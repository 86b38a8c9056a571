/*
 * TypeItemAdapter attaches this handler to the row at position 0, the row built from the first
 * icon, label and description in WinePage, so the four arrays must keep the same order.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

/**
 * Index 0 of WinePage.clickListeners opens a new HeroRecruitPage.
 */
final class RecruitHeroClickListener implements android.view.View.OnClickListener {
    final WinePage page;
    
    RecruitHeroClickListener(final WinePage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(final View view) {
        new HeroRecruitPage().show();
    }
}
