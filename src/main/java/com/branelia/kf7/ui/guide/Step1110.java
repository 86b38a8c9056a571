package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;

/**
 * No shouldShow override, so the base class rule applies.
 */
public class Step1110 extends BaseStep{
    private View fightBtn;

    @Override
    protected void buildStep(){
        View targetView=findTargetView(R.id.actBt);
        fightBtn=snapshotView(targetView);
        postTip(fightBtn,3,"点击挑战副本");
    }

    @Override
    protected View getTargetView() {
        return fightBtn;
    }

    @Override
    protected void onComplete() {
        // Starts the dungeon directly instead of clicking actBt.
        app.startDungeon();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
