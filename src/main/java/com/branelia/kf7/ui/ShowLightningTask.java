/*
 * Plays the lightning flash, except on the first run. A null tag marks that first cycle, which
 * only sets a tag, so flashes begin on the second cycle.
 */
package com.branelia.kf7.ui;

import android.view.animation.AnimationSet;

final class ShowLightningTask extends GuardedTask{
    final AnimationSet set;
    final HomeView outer;

    ShowLightningTask(HomeView outer, AnimationSet set){
        super(outer, (byte) 0);
        this.outer = outer;
        this.set = set;
    }

    @Override
    public final void execute(){
        if(outer.lightningView.getTag()!= null) {
            outer.lightningView.startAnimation(set);
        } else {
            outer.lightningView.setTag(new Object());
        }
    }
}
