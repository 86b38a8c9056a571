/*
 * Finishes the recruiting branch inside the HeroDetailDialog cached by shouldShow. It captures the
 * moneyTrainingBtn view as the tip target, clicks the real button on completion, and ends the
 * chain because nextStep returns null.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.HeroDetailDialog;

public class Step1104 extends BaseStep {
    private HeroDetailDialog trainPanel;
    private View guideView;
    private View trainBtn;

    @Override
    protected boolean shouldShow() {
        BasePanel panel = GameContext.getInstance().getCurrentPanel();
        if (panel != null && panel instanceof HeroDetailDialog) {
            trainPanel = (HeroDetailDialog) panel;
            return true;
        }
        return false;
    }

    @Override
    protected void applyOverlay() {
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onPrepare() {
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.half_black));
    }

    @Override
    protected void buildStep() {
        // The button itself is kept in trainBtn because onComplete clicks it, not guideView, which
        // is the view captureView returned.
        trainBtn=trainPanel.findView(R.id.moneyTrainingBtn);
        guideView=captureView(trainBtn);
        postTip(guideView,7,"点击招募");
    }

    @Override
    protected View getTargetView() {
        return guideView;
    }

    @Override
    protected void onComplete() {
        trainBtn.performClick();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
