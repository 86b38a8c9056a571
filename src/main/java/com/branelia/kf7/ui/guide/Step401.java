/*
 * Holds the world-map unlock checks and the hero tip that announces the unlock on the castle
 * panel; tapping the tip leads to Step402.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

/**
 * 世界地图解锁提示
 */
public class Step401 extends BaseStep {

    public static boolean canUnlockWorldMap() {
        // Both conditions must hold: a player level of 10 or more, and city info for which hasId()
        // is true. A level-9 player never passes.
        return GameSession.player.getLevel() >= 10 && GameSession.cityInfo.hasId();
    }

    public static boolean isFlag4Set() {
        // Reads bit 4 of the guide flags; nothing in this class sets it.
        return (((GameSession.player.getGuideFlags()) >> 4) & 1) == 1;
    }

    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentPanel() == null ? false :
                (GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
    }

    @Override
    protected void buildStep() {
        loadHeroTip(42002, "恭喜大人，通往世界的大门已经开启！<br>我们兵多将广，是时候和外面的领主们一决高下了，让天下英雄知道您的威名！");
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
        return new Step402();
    }

}
