/*
 * Captures the view that findTargetView finds for R.id.actBt and puts a tip on it. On completion
 * it calls app.openActivity(), and the chain stops there because nextStep returns null.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;

public class Step1110 extends BaseStep{
    private View fightBtn;

    @Override
    protected void buildStep(){
        View targetView=findTargetView(R.id.actBt);
        fightBtn=captureView(targetView);
        postTip(fightBtn,3,"点击挑战副本");
    }

    @Override
    protected View getTargetView() {
        return fightBtn;
    }

    @Override
    protected void onComplete() {
        // Opens the campaigns as actBt does, without clicking it.
        app.openActivity();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
