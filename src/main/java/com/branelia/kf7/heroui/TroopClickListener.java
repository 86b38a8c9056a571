/*
 * Shows user info for a hero when clicked, unless the hero's id is already in the hero cache.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;

final class TroopClickListener implements View.OnClickListener {
    final Hero item;

    TroopClickListener(Hero item) {
        this.item = item;
    }

    @Override
    public final void onClick(View arg0) {
        // Cached heroes return early, so showUserInfo runs only for ids the cache lacks.
        if (CacheMgr.heroCache.contains(this.item.getId())) return;
        GameContext.getInstance().showUserInfo(this.item);
    }
}
