/*
 * Puts a tip on the view captureView returns for mainMenuBt. On completion it looks mainMenuBt up
 * again and clicks it, since the field holds only the captured view, and Step1204 follows.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;

public class Step1203 extends BaseStep {
    private View buildingBtn;

    @Override
    protected void buildStep() {
        buildingBtn=findTargetView(R.id.mainMenuBt);
        buildingBtn=captureView(buildingBtn);
        postTip(buildingBtn,2,"点击选择家族");
    }

    @Override
    protected View getTargetView() {
        return buildingBtn;
    }

    @Override
    protected void onComplete() {
        View targetView=findTargetView(R.id.mainMenuBt);
        targetView.performClick();
    }

    @Override
    protected BaseStep nextStep() {
        return new Step1204();
    }
}
