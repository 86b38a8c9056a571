/*
 * Second and last tip of stage six; on completion it ORs bit 6 (value 64) into the player's guide
 * flags, stores them and sends the reward request with the new value, so flags 0 become 64.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.LoadRewardInvoker;

/**
 * 第六阶段 - 2
 * 
 */
public class Step602 extends BaseStep {

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
        long flag6 = GameSession.player.getGuideFlags();
        flag6 |= (1 << 6);
        GameSession.player.updateGuideFlags(flag6);
        new LoadRewardInvoker(flag6).start2();
    }

    @Override
    protected void buildStep() {
        loadHeroTip(43017, "看我披挂上阵，杀退敌人！<br>让你的将领们好好休息吧，看看我和侍女们如何虐翻敌军！");
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
