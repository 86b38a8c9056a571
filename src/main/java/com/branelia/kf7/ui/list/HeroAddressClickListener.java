/*
 * Opens a HeroDetailDialog2 for the officer of a HeroAddressListAdapter row when that row is
 * tapped. getView makes a fresh instance on each bind, so the captured officer follows the row's
 * current item after recycling.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.hero.HeroDetailDialog2;

final class HeroAddressClickListener implements OnClickListener {
    private Officer hero;
    final HeroAddressListAdapter adapter;

    public HeroAddressClickListener(HeroAddressListAdapter adapter, Officer hero) {
        this.adapter = adapter;
        this.hero = hero;
    }

    @Override
    public void onClick(View view) {
        final HeroDetailDialog2 dialog = new HeroDetailDialog2(hero);
        dialog.open();
    }

}
