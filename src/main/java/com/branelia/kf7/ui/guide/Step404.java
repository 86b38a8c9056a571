/*
 * Last tip of the chain that Step403 starts, shown only while MyFiefScreen is the current panel;
 * completing it records guide bit 4 and requests the reward, and returning null from nextStep ends
 * the chain.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.MyFiefScreen;

/**
 * 第四阶段 - 4
 * 
 */
public class Step404 extends BaseStep {

    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentPanel() == null ? false
                : GameContext.getInstance().getCurrentPanel() instanceof MyFiefScreen;
    }

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
        long flag4 = GameSession.player.getGuideFlags();
        // Bit 4 is 16, so flags 15 become 31; StepMgr.showPendingSteps reads this bit before
        // offering Step1201.
        flag4 |= (1 << 4);
        GameSession.player.updateGuideFlags(flag4);
        new LoadRewardInvoker(flag4).start2();
    }

    @Override
    protected void buildStep() {
        loadHeroTip(42002, "在这里武力就是一切！<br>你可以对附近的任何领主发起战争，抢夺他们的财富，也可以吞并他们的领地，天下是你的！");
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
