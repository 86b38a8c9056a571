/*
 * When the fade-out ends, this hides the animator's view, which closes the fade sequence that
 * FadeAnimator started.
 */
package com.branelia.kf7.animation;

import android.view.animation.Animation;

import com.branelia.kf7.ui.list.AnimationAdapter;
import com.branelia.kf7.util.ViewUtil;

final class FadeEndListener extends AnimationAdapter {
	final FadeAnimator owner;

	FadeEndListener(FadeAnimator fadeAnimator) {
		this.owner = fadeAnimator;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		ViewUtil.hide(owner.view);
	}
}
