/*
 * Opens stage seven when StepMgr.showEventStep finds guide bit 7 (value 128) clear; isTriggered
 * only reports whether that bit is set, Step702's completion sets it, and this tip chains to
 * Step702.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

/**
 * 第七阶段
 * 
 */
public class Step701 extends BaseStep {

    public static boolean isTriggered() {
        long flag7 = (GameSession.player.getGuideFlags() >> 7) & 1;
        if (flag7 == 1)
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
        loadHeroTip(43017, "敌军人多势众，我们需要援军！<br>我雇佣了神秘的月之骑士加入我们，希望能与之抗衡……");
    }

    @Override
    protected BaseStep nextStep() {
        return new Step702();
    }

}
