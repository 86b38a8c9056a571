/*
 * Decides whether the first guide should start, and on the castle panel shows a hero tip that
 * opens a FirstRechargeDialog when tapped; nextStep returns null.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.alert.FirstRechargeDialog;
import com.branelia.kf7.ui.hero.CastlePanel;

public class Step301 extends BaseStep {

    public static boolean shouldShowFirstGuide() {
        // Only a guideState of -1 can return true, and then only for a city level of 0 or below. A
        // higher level returns false after setting bit 3 if it was clear: flags 0b0101 become
        // 0b1101, and that value is passed to the invoker before updateGuideFlags stores it.
        if (GameContext.guideState == -1) {
            if (GameSession.getCityInfo().getLevel() > 0) {
                if (((GameSession.player.getGuideFlags() >> 3) & 1) != 1) {
                    long flags = GameSession.player.getGuideFlags();
                    new LoadRewardInvoker(flags | (0b1000l)).start2();
                    GameSession.player.updateGuideFlags(flags | (0b1000l));
                }
            } else {
                return true;
            }
        }

        return false;
    }
    
    public static boolean isFlag3Set(){
        return ((GameSession.player.getGuideFlags() >> 3) & 1) == 1;
    }

    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentPanel() == null ? false :
                (GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
    }

    @Override
    protected void buildStep() {
        loadHeroTip(42002,"大人，敌将太强，我军惨败而归！<br>美女名将西施有沉鱼之貌，更身怀绝技，大人何不将她招至麾下！");
    }

    @Override
    protected View getTargetView() {
        return guideWindow;
    }

    @Override
    protected void onComplete() {
        new FirstRechargeDialog().show();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }

}
