/*
 * Click handler for the defender's icon in the arena result; a click asks the owner fragment's
 * engine to show this hero's user info.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.model.Hero;

final class DefenseHeroClickListener implements View.OnClickListener {
    final ArenaResultFragment owner;
    final Hero hero;

    DefenseHeroClickListener(ArenaResultFragment owner, Hero hero) {
        this.owner = owner;
        this.hero = hero;
    }

    public void onClick(View v) {
        this.owner.engine.showUserInfo(this.hero);
    }
}
