package com.branelia.kf7.ui.list;

import android.view.animation.Animation;

/**
 * An animation listener that ignores every event; subclasses override the ones they need.
 */
public abstract class AnimationAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
