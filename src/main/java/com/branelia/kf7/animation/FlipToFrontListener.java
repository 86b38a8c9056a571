/*
 * Runs when the back scale ends. It starts the front scale, which is chained to the forward slide.
 */
package com.branelia.kf7.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.list.AnimationAdapter;
import com.branelia.kf7.util.ViewUtil;

final class FlipToFrontListener extends AnimationAdapter {
	final CardFlipAnimator owner;

	FlipToFrontListener(CardFlipAnimator cardFlipAnimator) {
		this.owner = cardFlipAnimator;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		Animation f = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.front_scale);
		f.setAnimationListener(new MoveToTargetListener(owner));
		
		// The faces are swapped between the two scale halves, so the reverse child is already
		// showing when front_scale plays. Both ids are looked up inside the card view.
		ViewUtil.show(owner.view.findViewById(R.id.reverse));
		ViewUtil.hide(owner.view.findViewById(R.id.front));
		
		this.owner.view.startAnimation(f);
	}
}
