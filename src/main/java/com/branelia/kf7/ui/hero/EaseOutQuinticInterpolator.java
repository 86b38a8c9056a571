package com.branelia.kf7.ui.hero;

import android.view.animation.Interpolator;

/**
 * Fast at first, slowing to the end: 1 - (1 - t)^5.
 */
final class EaseOutQuinticInterpolator implements Interpolator {
	final RechargePanel panel;

	EaseOutQuinticInterpolator(RechargePanel panel) {
		this.panel = panel;
	}

	@Override
	public final float getInterpolation(float t) {
		float r = 1 - t;
		return 1 - r * r * r * r * r;
	}
}
