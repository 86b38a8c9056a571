/*
 * Puts a tip on the storeBt view. On completion it builds a BackpackPage, turns on sort by level
 * and selects tab 3 instead of clicking the button; Step203 then looks for a BackpackPage as the
 * current panel.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.hero.BackpackPage;

public class Step202 extends BaseStep {
    private View bagBtn;

    @Override
    protected void buildStep() {
        View  targetView=findTargetView(R.id.storeBt);
        bagBtn=captureView(targetView);
        postTip(bagBtn,3,"点击打开背包");
    }

    @Override
    protected View getTargetView() {
        return bagBtn;
    }

    @Override
    protected void onComplete() {
        BackpackPage dialog=new BackpackPage();
        dialog.enableSortByLevel();
        dialog.setTab(3);
    }

    @Override
    protected BaseStep nextStep() {
        return new Step203();
    }
}
