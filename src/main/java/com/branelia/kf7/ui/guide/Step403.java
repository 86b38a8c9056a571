package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.frame.GameContext;
import com.branelia.kf7.ui.MyFiefScreen;

/**
 * 第四阶段
 * 
 */
public class Step403 extends BaseStep {

    /**
     * Shows only while the fief screen is current; with no current screen it returns false.
     */
    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentScreen() == null ? false
                : GameContext.getInstance().getCurrentScreen() instanceof MyFiefScreen;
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
        // The player's fief is read when the step is built, so GameSession.player and its fief
        // must already be loaded.
        loadHeroTip(42002, "领主大人，欢迎来到领主纷争的世界！<br>你现在只有1块领地，位于"
                + GameSession.player.getFief().getRegionName() + "境内；");
    }

    @Override
    protected BaseStep nextStep() {
        return new Step404();
    }

}
