/*
 * Second and last tip of stage eight; on completion it ORs bit 8 (value 256) into the player's
 * guide flags, stores them and sends the reward request with the new value, so flags 0 become 256.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.LoadRewardInvoker;

/**
 * 第八阶段 - 2
 * 
 */
public class Step802 extends BaseStep {

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
        long flag8 = GameSession.player.getGuideFlags();
        flag8 |= (1 << 8);
        GameSession.player.updateGuideFlags(flag8);
        new LoadRewardInvoker(flag8).start2();
    }

    @Override
    protected void buildStep() {
        loadHeroTip(43017, "请大人派出其他猛将出战吧！<br><br>敌军中有强力BOSS，大人请小心应对，我们后会有期！");
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
