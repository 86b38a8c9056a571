package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;

public class Step1202 extends BaseStep {
    private View homeBt;

    @Override
    protected void buildStep() {
        View targetView=findTargetView(R.id.homeBt);
        homeBt=captureView(targetView);
        postTip(homeBt,2,"点击回到主城");
    }

    @Override
    protected View getTargetView() {
        return homeBt;
    }

    @Override
    protected void onComplete() {
        // Back to the main city, as homeBt does; the guide then continues at Step1203.
        app.goHome();
    };

    @Override
    protected BaseStep nextStep() {
        return new Step1203();
    }
}
