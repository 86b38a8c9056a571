/*
 * Opens a HeroDetailAlert for the officer bound to an icon in a DevourChooseAdapter row. A new
 * instance is made on every bind, so the alert shows the row's current officer even after
 * recycling.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.alert.HeroDetailAlert;

final class DevourHeroClickListener implements OnClickListener {
    private Officer hero;
    final DevourChooseAdapter adapter;

    public DevourHeroClickListener(DevourChooseAdapter adapter, Officer hero) {
        this.adapter = adapter;
        this.hero = hero;
    }

    @Override
    public void onClick(View view) {
        new HeroDetailAlert(hero).show();
    }

}
