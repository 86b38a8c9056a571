/*
 * Guide stage gated by GameContext.storyBattleResult and city level and tracked by guide bit 9;
 * StepMgr calls isDone and then isTriggered before running it over CastlePanel, and completing it
 * opens ZhaoZilongRecruitTip.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.alert.ZhaoZilongRecruitTip;
import com.branelia.kf7.ui.hero.CastlePanel;

/**
 * 第九阶段
 * 
 */
public class Step901 extends BaseStep {

    public static boolean isTriggered() {
        // Returns true only when storyBattleResult is -1 and the city is level 1; a level of 0 or
        // below never triggers the step.
        if (GameContext.storyBattleResult == -1 && GameSession.getCityInfo().getLevel() > 0) {
            if (GameSession.getCityInfo().getLevel() < 2)
                return true;

            // From level 2 upward the step is skipped: if bit 9 (value 512) is clear, it is set
            // locally and sent with the reward request, so flags 16 become 528 and isDone holds on
            // the next pass.
            long flag9 = (GameSession.player.getGuideFlags() >> 9) & 1;
            if (flag9 != 1) {
                flag9 = GameSession.player.getGuideFlags();
                flag9 |= (1 << 9);
                GameSession.player.updateGuideFlags(flag9);
                new LoadRewardInvoker(flag9).start2();
            }
        }
        return false;
    }

    public static boolean isDone() {
        long flag9 = (GameSession.player.getGuideFlags() >> 9) & 1;
        return flag9 == 1 ? true : false;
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
        new ZhaoZilongRecruitTip().show();
    }

    @Override
    protected void buildStep() {
        loadHeroTip(43017, "呜呜呜~大人，敌军好强，奴家战败了！<br>常山赵子龙身怀绝技，实力远在我之上，将他招致麾下我们一定能取胜！");
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
