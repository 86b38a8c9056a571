/*
 * Hides the given loss text view through ViewUtil.hide once the animation it listens to ends, so
 * the label stays off screen after it has played.
 */
package com.branelia.kf7.ui.hero;

import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kf7.ui.list.AnimationAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Hides a troop's floating loss once it has risen.
 */
final class FadeEndListener extends AnimationAdapter {
	final RechargePanel panel;
	final TextView loss;

	FadeEndListener(RechargePanel panel, TextView loss) {
		this.panel = panel;
		this.loss = loss;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		ViewUtil.hide(loss);
	}
}
