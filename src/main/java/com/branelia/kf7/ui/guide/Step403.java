package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.LevelBinder;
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
        return GameContext.getInstance().getCurrentPanel() == null ? false
                : GameContext.getInstance().getCurrentPanel() instanceof MyFiefScreen;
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
        // The region of the player's city is read when the step is built, from the names the
        // address cache already holds (no lookup is started here), so the city must be loaded.
        loadHeroTip(42002, "领主大人，欢迎来到领主纷争的世界！<br>你现在只有1块领地，位于"
                + LevelBinder.formatAddress(CacheMgr.addressCache.getAddress(GameSession.cityInfo.getId()), (byte) 2) + "境内；");
    }

    @Override
    protected BaseStep nextStep() {
        return new Step404();
    }

}
