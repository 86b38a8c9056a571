/*
 * Uses bit 13 of the guide flags as the done mark for hero recruiting. On the castle panel it
 * shows a congratulating hero tip that leads to Step1110. canShowRecruitGuide needs
 * Step1101.hasFlag11(), Step1105's bit 12 set and bit 13 clear, so it can pass only after money
 * training is marked done.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;

public class Step1109 extends BaseStep{

    public static boolean isRecruitDone() {
        return ((GameSession.player.getGuideFlags() >> 13) & 1) == 1;
    }

    public static boolean canShowRecruitGuide() {
        return Step1101.hasFlag11() && Step1105.isMoneyTrainingDone()
                && ((GameSession.player.getGuideFlags() >> 13) & 1) == 0;
    }

    public static void markRecruitDone() {
        long flags = GameSession.player.getGuideFlags();
        // OR leaves every other bit as it was; flags 0x1000 become 0x3000.
        flags |= (0b1L << 13);
        GameSession.player.updateGuideFlags(flags);
        new LoadRewardInvoker(flags).start2();
    }

    @Override
    protected boolean shouldShow() {
        BasePanel panel = GameContext.getInstance().getCurrentPanel();
        if (panel != null && panel instanceof CastlePanel) {
            return true;
        }
        return false;
    }

    @Override
    protected void buildStep() {
        loadHeroTip(42002,"恭喜大人招募到了新的大将！<br>打副本的时候，派遣大将出战一定更有胜算，我们去试试吧！");
    }

    @Override
    protected View getTargetView() {
        return guideWindow;
    }

    @Override
    protected void onComplete() {

    }

    @Override
    protected BaseStep nextStep() {
        return new Step1110();
    }
}
