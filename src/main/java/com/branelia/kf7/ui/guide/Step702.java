/*
 * Second and last tip of stage seven; on completion it ORs bit 7 (value 128) into the player's
 * guide flags, stores them and sends the reward request with the new value, so flags 64 become
 * 192.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.LoadRewardInvoker;

/**
 * 第七阶段 - 2
 * 
 */
public class Step702 extends BaseStep {

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
        long flag7 = GameSession.player.getGuideFlags();
        flag7 |= (1 << 7);
        GameSession.player.updateGuideFlags(flag7);
        new LoadRewardInvoker(flag7).start2();
    }

    @Override
    protected void buildStep() {
        loadHeroTip(43017, "趁敌军立足不稳，快派月骑出战！<br>据说月骑无比骁勇，让敌人来试试雇佣军的厉害吧！");
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
