/*
 * Opens stage six when StepMgr.showEventStep finds guide bit 6 (value 64) clear; isTriggered only
 * reports whether that bit is set, Step602's completion sets it, and this tip chains to Step602.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

/**
 * 第六阶段
 * 
 */
public class Step601 extends BaseStep {

    public static boolean isTriggered() {
        long flag6 = (GameSession.player.getGuideFlags() >> 6) & 1;
        if (flag6 == 1)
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
        loadHeroTip(43017, "西施拜见大人，特带兵来助战！<br>我乃紫色名将，战力超强，我的侍女们可都是神箭手！");
    }

    @Override
    protected BaseStep nextStep() {
        return new Step602();
    }

}
