/*
 * Click listener on the world message layout that switches the owner's engine to tab 4 whenever
 * the bar is tapped.
 */
package com.branelia.kf7.ui;

import android.view.View;

final class WorldMessageClickListener implements View.OnClickListener {
    final WorldMessageBar owner;

    WorldMessageClickListener(WorldMessageBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.engine.selectTab(4);
    }
}
