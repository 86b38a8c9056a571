/*
 * Plays a card flip on a view as a chain of animations: a back scale, then a front scale that
 * swaps the card's faces, then a slide to the target, then a slide back, and finally the callback.
 * Each step's listener starts the next one and reads this object's fields.
 */
package com.branelia.kf7.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.core.GameContext;

public final class CardFlipAnimator {
	
	View view;
	/**
	 * Positions are {x, y} pairs, and only end minus start is used. For example, {100,200} to
	 * {300,250} slides the card 200 right and 50 down.
	 */
	int[] startPosition;
	int[] endPosition;
	Callback callback;
	// Guards the callback so it fires only once per flip
	static int flipCount = 0;
	

	public CardFlipAnimator(View view, int[] startPosition, int[] endPosition, Callback callback) {
		this.view = view; 
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.callback = callback;
		// The counter is static, so all animators share it. Each new animator resets it, which
		// lets its own completion fire once.
		flipCount = 0;
	}
	
	public final void playFlip() {
		Animation b = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.back_scale);
		b.setAnimationListener(new FlipToFrontListener(this));
		
		view.startAnimation(b);
	}
	
}
