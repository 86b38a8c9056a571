/*
 * Uses bit 12 of the player's guide flags as the done mark for money training, and shows a hero
 * tip on the castle panel. The static checks read that bit along with Step1101.hasFlag11() and bit
 * 62. markMoneyTrainingDone sets the bit, stores the flags and hands them to a LoadRewardInvoker.
 * Completing the tip sets the castle panel state to 5600, the value Step1106 passes to
 * getFiefRect.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;

public class Step1105 extends BaseStep {

    public static boolean isMoneyTrainingDone() {
        return ((GameSession.player.getGuideFlags() >> 12) & 1) == 1;
    }

    public static boolean canStartMoneyTraining() {
        // Besides Step1101.hasFlag11(), bits 12 and 62 must both be clear; flags 0x1000 fail
        // because bit 12 is set.
        return Step1101.hasFlag11() && ((GameSession.player.getGuideFlags() >> 12) & 1) == 0
                && ((GameSession.player.getGuideFlags() >> 62) & 1) == 0;
    }

    public static void markMoneyTrainingDone() {
        long flags = GameSession.player.getGuideFlags();
        flags |= (0b1L << 12);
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
        loadHeroTip(42002,"好极了，我军实力大增！<br>但别忘了，得名将者才能得天下，主城的酒馆英雄云集，何不去招募一些更强将领！");
    }

    @Override
    protected View getTargetView() {
        return guideWindow;
    }

    @Override
    protected void onComplete() {
        if(app.getCastlePanel()!=null){
            app.getCastlePanel().setPanelState(5600);
        }
    }

    @Override
    protected BaseStep nextStep() {
        return new Step1106();
    }
}
