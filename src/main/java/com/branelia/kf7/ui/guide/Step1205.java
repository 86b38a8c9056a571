/*
 * Captures belowBtn as the tap target without a tip. On completion it adds flag 14 through
 * GameSession.addFlag before clicking the real button, and the chain ends because nextStep returns
 * null.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;

public class Step1205 extends BaseStep {
    private View guideView;
    private View belowBtn;

    @Override
    protected void buildStep() {
        belowBtn=findTargetView(R.id.belowBtn);
        guideView=captureView(belowBtn);
    }

    @Override
    protected View getTargetView() {
        return guideView;
    }

    @Override
    protected void onComplete() {
        GameSession.addFlag(14);
        belowBtn.performClick();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
