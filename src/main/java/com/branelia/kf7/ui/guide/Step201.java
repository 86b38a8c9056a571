/*
 * Shows a hero tip about hero souls that can be exchanged in the backpack; tapping the guide
 * window leads to Step202.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

public class Step201 extends BaseStep {
    @Override
    protected void buildStep() {
        loadHeroTip(42002,"大人，您得到了新将领的魂魄！<br>可以用副本中得到的将魂，在背包里兑换更厉害的新将领，快去看看吧！");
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
        return new Step202();
    }
}
