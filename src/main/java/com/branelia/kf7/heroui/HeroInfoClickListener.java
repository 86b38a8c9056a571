/*
 * Opens a hero detail alert for the owner's commander when clicked.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.ui.alert.HeroDetailAlert;

final class HeroInfoClickListener implements View.OnClickListener {
    final HeroItemView owner;

    HeroInfoClickListener(HeroItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg0) {
        // general is read at click time and is set only by the commander-based constructors.
        new HeroDetailAlert(this.owner.general.getHero()).show();
    }
}
