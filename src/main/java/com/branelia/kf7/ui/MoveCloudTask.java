/*
 * One delayed step of HomeView's stone sequence. It places a stone view at its start point, shows
 * it and starts its move animation.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ViewUtil;

final class MoveCloudTask extends GuardedTask{
    final View view;
    private final int startX;
    private final int startY;
    final HomeView outer;
    private final TranslateAnimation ta;

    MoveCloudTask(HomeView outer, View view, int startX, int startY, TranslateAnimation ta){
        super(outer, (byte) 0);
        this.outer = outer;
        this.view = view;
        this.startX = startX;
        this.startY = startY;
        this.ta = ta;
    }
    
    @Override
    public final void execute(){
        // The cast requires the view's parent to be a FrameLayout.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Start points are in unscaled layout units. They are scaled and truncated, so startX 221
        // with scale 1.5 gives a leftMargin of 331.
        param.leftMargin = (int) (startX*GameContext.scale);
        param.topMargin = (int) (startY*GameContext.scale);
        view.setLayoutParams(param);
        ViewUtil.show(view);
        view.startAnimation(ta);
    }
}
