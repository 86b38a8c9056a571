/*
 * ViewTask that, when executed, shows both given views and starts a slide-in animation on the
 * second one; the animation is built by Step100.createSlideInAnimation for this step, and the
 * first view is only shown.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.animation.task.ViewTask;
import com.branelia.kf7.util.ViewUtil;

final class StepAnimTask extends ViewTask {
    final Step100 step;
    final View firstView, secondView;

    StepAnimTask(Step100 step, View view, View firstView, View secondView) {
        super(view, (byte) 0);
        this.step = step;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void execute() {
        ViewUtil.show(firstView);
        ViewUtil.show(secondView);
        secondView.startAnimation(Step100.createSlideInAnimation(step));
    }
}
