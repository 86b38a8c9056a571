/*
 * Guide stage gated by GameContext.battleResult and city level and tracked by guide bit 5; StepMgr
 * calls isDone and then isTriggered before running it over CastlePanel, and completing it opens
 * GodHeroRecruitTip.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.alert.GodHeroRecruitTip;
import com.branelia.kf7.ui.hero.CastlePanel;

/**
 * 第五阶段
 * 
 */
public class Step501 extends BaseStep {

    public static boolean isTriggered() {
        // Returns true only when battleResult is -1 and the city is level 2 or 3; StepMgr zeroes
        // battleResult after each pending-step pass.
        if (GameContext.battleResult == -1
                && GameSession.getCityInfo().getLevel() >= 2) {
            if (GameSession.getCityInfo().getLevel() < 4)
                return true;

            // At level 4 or above the step is skipped: if bit 5 (value 32) is clear, the reward
            // request is sent with it set, so flags 0 are sent as 32, and false is returned.
            long flag5 = (GameSession.player.getGuideFlags() >> 5) & 1;
            if (flag5 != 1) {// 没有设置
                flag5 = GameSession.player.getGuideFlags();
                flag5 |= (1 << 5);
                new LoadRewardInvoker(flag5).start2();
            }
        }
        return false;
    }

    public static boolean isDone() {
        long flag5 = (GameSession.player.getGuideFlags() >> 5) & 1;
        return flag5 == 1 ? true : false;
    }

    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentPanel() == null ? false
                : GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
    }

    @Override
    protected View getTargetView() {
        return this.guideWindow;
    }

    @Override
    protected void onComplete() {
        new GodHeroRecruitTip().show();
    }

    @Override
    protected void buildStep() {
        loadHeroTip(43017, "胜负乃兵家常事，立刻招神将复仇吧！<br>有兩位威震八方的神将前来投靠，绝技胜我百倍，如果能招来必能报仇雪恨！");
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
