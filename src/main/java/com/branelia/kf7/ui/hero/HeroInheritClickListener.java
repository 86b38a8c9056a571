/*
 * Row handler at index 5 of WinePage.clickListeners; each click creates an InheritGeneralPage and
 * calls confirmInherit on it rather than show.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class HeroInheritClickListener implements android.view.View.OnClickListener {
    final WinePage page;

    HeroInheritClickListener(final WinePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View view) {
        new InheritGeneralPage().confirmInherit();
    }
}
