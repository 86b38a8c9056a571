/*
 * Shows the lightning image only while its flash animation runs. The image is shown at the start
 * and hidden at the end, and repeats are ignored.
 */
package com.branelia.kf7.ui;

import android.view.animation.Animation;

import com.branelia.kf7.util.ViewUtil;

final class HomeAnimationListener implements Animation.AnimationListener{
    final HomeView outer;

    HomeAnimationListener(HomeView outer){
        this.outer = outer;
    }

    @Override
    public final void onAnimationEnd(Animation animation){
         ViewUtil.hide(outer.lightningView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation){
    }

    @Override
    public final void onAnimationStart(Animation animation){
        ViewUtil.show(outer.lightningView);
    }
}
