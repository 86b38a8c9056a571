/*
 * Fades a view in, holds it, fades it out and then hides it. Both animations are loaded once, and
 * the fade-in's listener wires up the rest through FadeStartListener, FadeRunnable and
 * FadeEndListener.
 */
package com.branelia.kf7.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

public final class FadeAnimator {
	
	private Animation fadeInAnimation;
	Animation fadeOutAnimation;
	View view;

	public FadeAnimator(View view) {
		this.fadeInAnimation = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.gradually_fade);
		this.fadeInAnimation.setAnimationListener(new FadeStartListener(this));
		this.fadeOutAnimation = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.gradually_hide);
		this.view = view;
	}
	
	public final void playFadeIn() {
		// Clearing first stops any animation still running on the view, so a repeat call restarts
		// the fade-in.
		view.clearAnimation();
		
		view.startAnimation(fadeInAnimation);
	}
}
