/*
 * Click handler for the captured map-refresh button: it refreshes the fief screen first, then
 * clicks the step's target view so the guide advances with the map already redrawn.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.core.GameContext;

/**
 * 对地图刷新按钮的监听
 * 
 */
final class MapClickListener implements View.OnClickListener {

    final StepMap map;

    MapClickListener(StepMap map) {
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // 先刷新地图
        GameContext.getInstance().getFiefScreen().refresh();
        // 再执行原本的监听
        map.getTargetView().performClick();
    }

}
