/*
 * Clears the owner's officer by copying a freshly created Officer into it, then asks the game
 * context to refresh.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Officer;

final class ReturnTroopClickListener implements View.OnClickListener {
    final HeroItemView owner;

    ReturnTroopClickListener(HeroItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg0) {
        // copyFrom changes the shared officer in place, so the HeroItemView holding it sees the
        // change.
        this.owner.hero.copyFrom(Officer.create());
        GameContext.getInstance().refresh();
    }
}
