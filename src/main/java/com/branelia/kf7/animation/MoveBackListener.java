/*
 * Slides the card from the target back to its start after the forward slide ends. It then hands
 * off to FlipCompleteListener.
 */
package com.branelia.kf7.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branelia.kf7.ui.list.AnimationAdapter;

final class MoveBackListener extends AnimationAdapter {
	final CardFlipAnimator owner;

	MoveBackListener(CardFlipAnimator cardFlipAnimator) {
		this.owner = cardFlipAnimator;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// This reverses the forward slide, going from the end-minus-start delta back to zero. For
		// example, start {100,200} and end {300,250} run from (200,50) to (0,0).
		TranslateAnimation translateAnimation = new TranslateAnimation(this.owner.endPosition[0] - this.owner.startPosition[0],
				0, this.owner.endPosition[1] - this.owner.startPosition[1], 0);
		// Fill-after keeps the final zero offset, so the card ends in its original place.
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(200L);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		translateAnimation.setAnimationListener(new FlipCompleteListener(owner));
		this.owner.view.startAnimation(translateAnimation);
	}
}
