/*
 * Slides the card from its own position toward the end position once the front scale ends. It then
 * chains MoveBackListener to return it.
 */
package com.branelia.kf7.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branelia.kf7.ui.list.AnimationAdapter;

final class MoveToTargetListener extends AnimationAdapter {
	final CardFlipAnimator owner;

	MoveToTargetListener(CardFlipAnimator cardFlipAnimator) {
		this.owner = cardFlipAnimator;
	}

	@Override	
	public final void onAnimationEnd(Animation animation) {
		// The offsets are relative to the view. For start {100,200} and end {300,250}, the view
		// moves from (0,0) to (200,50) over 200 ms, speeding up as it goes.
		TranslateAnimation translateAnimation = new TranslateAnimation(0,
				this.owner.endPosition[0] - this.owner.startPosition[0], 0,
				this.owner.endPosition[1] - this.owner.startPosition[1]);
		// Fill-after holds the card at the target until the slide back replaces this animation.
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(200L);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		translateAnimation.setAnimationListener(new MoveBackListener(owner));
		this.owner.view.startAnimation(translateAnimation);
	}
}
