/*
 * Runs a 1.5 s fade-in combined with a half turn on one view and hands its end to the subclass's
 * no-argument onAnimationEnd; subclasses call start and act in that hook.
 */
package com.branelia.kf7.view.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

/**
 * Plays a short turning fade-in on one view and tells the subclass when it has finished.
 */
public abstract class ViewAnimation implements Animation.AnimationListener {
	private static final long DURATION = 1500L;

	protected final View view;

	public ViewAnimation(View view) {
		this.view = view;
	}

	public void start() {
		// true makes both parts share the set's interpolator.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new AlphaAnimation(0f, 1f));
		// Pivots at half the view's own width and height, so it turns about its centre.
		set.addAnimation(new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f));
		set.setDuration(DURATION);
		set.setAnimationListener(this);
		view.startAnimation(set);
	}

	public abstract void onAnimationEnd();

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		onAnimationEnd();
	}
}
