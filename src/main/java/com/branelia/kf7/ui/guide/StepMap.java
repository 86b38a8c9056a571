/*
 * Guide step that points at the fief screen's refresh button: it captures the button, posts the
 * tip at index 3, sets a 1000 ms delay and gives the button a MapClickListener, which refreshes
 * the map and then clicks guideWindow.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.core.GameContext;

/**
 * 刷新地图
 * 
 */
public class StepMap extends BaseStep {

    private View mapButton;

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
    }

    @Override
    protected void buildStep() {
        mapButton = captureView(GameContext.getInstance().getFiefScreen().getRefreshButton());
        postTip(mapButton, 3, "点击刷新地图");

        this.setDelay(1000);
        
        mapButton.setOnClickListener(new MapClickListener(this));
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
