/*
 * Opens stage eight when StepMgr.showEventStep finds guide bit 8 (value 256) clear; isTriggered
 * only reports whether that bit is set, Step802's completion sets it, and this tip chains to
 * Step802.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

/**
 * 第八阶段
 * 
 */
public class Step801 extends BaseStep {

    public static boolean isTriggered() {
        long flag8 = (GameSession.player.getGuideFlags() >> 8) & 1;
        if (flag8 == 1)
            return true;
        return false;
    }

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
    }

    @Override
    protected void buildStep() {
        loadHeroTip(43017, "我身负重伤，特来向大人告辞。<br><br>经过上次的恶战，月骑全部阵亡，我也无法参战，日后再报效大人。");
    }

    @Override
    protected BaseStep nextStep() {
        return new Step802();
    }

}
