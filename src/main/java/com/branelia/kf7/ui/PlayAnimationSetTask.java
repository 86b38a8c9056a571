/*
 * Delayed step of the lightning loop. It calls scheduleAnimationSet again, which posts the next
 * flash and the next delay.
 */
package com.branelia.kf7.ui;

import android.view.animation.AnimationSet;

final class PlayAnimationSetTask extends GuardedTask{
    final AnimationSet set;
    final HomeView outer;

    PlayAnimationSetTask(HomeView outer, AnimationSet set){
        super(outer, (byte) 0);
        this.outer = outer;
        this.set = set;
    }

    @Override
    public final void execute(){
        outer.scheduleAnimationSet(set);
    }
}
