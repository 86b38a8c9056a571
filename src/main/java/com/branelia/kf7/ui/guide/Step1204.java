/*
 * Captures guildBt as the tap target without posting any tip text. On completion it looks guildBt
 * up again, clicks it, and moves on to Step1205.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;

public class Step1204 extends BaseStep {
    private View buildingBtn;

    @Override
    protected void buildStep() {
        buildingBtn=findTargetView(R.id.guildBt);
        buildingBtn=captureView(buildingBtn);
    }

    @Override
    protected View getTargetView() {
        return buildingBtn;
    }

    @Override
    protected void onComplete() {
        View targetView=findTargetView(R.id.guildBt);
        targetView.performClick();
    }

    @Override
    protected BaseStep nextStep() {
        return new Step1205();
    }
}
