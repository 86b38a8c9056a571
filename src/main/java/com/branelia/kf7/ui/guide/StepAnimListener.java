/*
 * Reveals parts of Step100's hero view around an animation: the tipText child appears when the
 * animation starts, and the next child appears only when it ends, so that button waits for the
 * animation to finish.
 */
package com.branelia.kf7.ui.guide;

import android.view.animation.Animation;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class StepAnimListener implements Animation.AnimationListener {
    final Step100 step;

    StepAnimListener(Step100 step) {
        this.step = step;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ViewUtil.showChild(step.heroView, R.id.tipText);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewUtil.showChild(step.heroView, R.id.next);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Do nothing
    }
}
