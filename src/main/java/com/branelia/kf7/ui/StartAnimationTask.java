/*
 * Starts a given translate animation on a view. startLoopScroll posts it to rootView, so the
 * endless fire scroll starts from the UI queue.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class StartAnimationTask implements Runnable{
    final View view;
    final HomeView outer;
    final TranslateAnimation ta;
    
    StartAnimationTask(HomeView outer, View view, TranslateAnimation ta){
        this.outer = outer;
        this.view = view;
        this.ta = ta;
    }
    
    @Override
    public final void run(){
        view.startAnimation(ta);
    }
}
