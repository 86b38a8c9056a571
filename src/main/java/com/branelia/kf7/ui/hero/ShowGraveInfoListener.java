/*
 * A tap on the graveyard info button opens a scrolling dialog showing text cache entry 902.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.ui.alert.ScrollTextDialog;

final class ShowGraveInfoListener implements View.OnClickListener {
    final ReviveManorPage page;
    
    ShowGraveInfoListener(ReviveManorPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new ScrollTextDialog("墓地说明", CacheMgr.textCache.getText(902)).show();
    }
}
