/*
 * Click handler that advances a BaseStep at most once: clicks arriving within step.delay
 * milliseconds of step.lastClickTime are dropped, and after the first accepted click the clicked
 * flag blocks every later click.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

/**
 * 新手引导BaseStep点击监听
 */
final class StepClickListener implements View.OnClickListener {

    final BaseStep step;

    private boolean clicked;// 避免重复监听点击事件

    StepClickListener(BaseStep step) {
        this.step = step;
        this.clicked = false;
    }

    @Override
    public void onClick(View v) {
        // 点击间隔过短，则不处理点击事件
        if (System.currentTimeMillis() - step.lastClickTime < step.delay
                || clicked)
            return;
        clicked = true;

        step.waiting = false;
        step.onPrepare();
        BaseStep.clearWindow(step);

        step.advance();

        BaseStep.reset();
    }

}
