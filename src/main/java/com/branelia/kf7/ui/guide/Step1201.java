/*
 * On the castle panel, shows a hero tip inviting the player to join a family. Tapping anywhere in
 * the guide window ends it, and nextStep goes to Step1203, which points at the main menu button.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

public class Step1201 extends BaseStep {

    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentPanel() == null ? false :
                (GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
    }

    @Override
    protected void buildStep() {
        loadHeroTip(42002,"大人，孤身征战恐怕难成霸业！<br/>你可以加入家族，寻找志同道合的朋友，" +
                "和大家一起平定天下！");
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
        return new Step1203();
    }
}
