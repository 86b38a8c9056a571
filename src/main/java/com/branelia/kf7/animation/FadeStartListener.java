/*
 * After the fade-in ends, this attaches FadeEndListener to the fade-out and schedules FadeRunnable
 * 300 ms later, so the view holds before it fades out.
 */
package com.branelia.kf7.animation;

import android.view.animation.Animation;

import com.branelia.kf7.ui.list.AnimationAdapter;

final class FadeStartListener extends AnimationAdapter {
	final FadeAnimator owner;

	FadeStartListener(FadeAnimator fadeAnimator) {
		this.owner = fadeAnimator;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.owner.fadeOutAnimation.setAnimationListener(new FadeEndListener(owner));
		this.owner.view.postDelayed(new FadeRunnable(this), 300L);
	}
}
