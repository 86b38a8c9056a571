/*
 * Ends the card flip by running the animator's callback. It does so only while the shared counter
 * is zero and a callback exists.
 */
package com.branelia.kf7.animation;

import android.view.animation.Animation;

import com.branelia.kf7.ui.list.AnimationAdapter;

final class FlipCompleteListener extends AnimationAdapter {
	final CardFlipAnimator owner;

	FlipCompleteListener(CardFlipAnimator cardFlipAnimator) {
		this.owner = cardFlipAnimator;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (CardFlipAnimator.flipCount == 0) {
			if (this.owner.callback != null) {
				// The counter goes up before the callback is invoked. A later completion then does
				// nothing until a new CardFlipAnimator resets it.
				CardFlipAnimator.flipCount++;
				this.owner.callback.invoke();
			}
		}
	}
}
