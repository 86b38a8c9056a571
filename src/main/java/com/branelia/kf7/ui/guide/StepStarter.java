/*
 * Starts a BaseStep when run, and does nothing unless shouldShow is true: it shows the emptied
 * guide window, builds the step, then stamps lastClickTime so StepClickListener's delay counts
 * from now, and attaches the click listener last.
 */
package com.branelia.kf7.ui.guide;

import com.branelia.kf7.util.ViewUtil;

/**
 * 新手指引步骤启动
 * 
 */
final class StepStarter implements Runnable {
    final BaseStep step;

    StepStarter(BaseStep step) {
        this.step = step;
    }

    @Override
    public void run() {
        if (step.shouldShow()) {
            step.applyOverlay();// 引导窗口
            ViewUtil.show(step.guideWindow);
            if (step.guideWindow.getChildCount() > 0)
                step.guideWindow.removeAllViews();
            step.guideWindow.setOnClickListener(null);
            step.waiting = false;
            step.buildStep();
            // 重置
            BaseStep.clearState();
            step.lastClickTime = System.currentTimeMillis();

            step.getTargetView().setOnClickListener(step.getClickListener());
        }
    }

}
