/*
 * On a tap, a scrolling dialog opens showing the rank page's title and its rank tip text.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.ScrollTextDialog;

final class OpenInfoDialogListener implements View.OnClickListener {
    final RankPage page;
    
    OpenInfoDialogListener(RankPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new ScrollTextDialog(this.page.getTitle(), this.page.getRankTip()).show();
    }
}
