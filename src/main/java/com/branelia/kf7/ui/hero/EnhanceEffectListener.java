/*
 * Animation listener for one gain icon. When the float-and-fade ends it hides the icon and posts
 * EffectRemover on the engine handler, 1000 ms later, to take the icon out of the overlay.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.util.ViewUtil;

final class EnhanceEffectListener implements Animation.AnimationListener {
	
	final ArmEnhancePage page;
	View view;

	public EnhanceEffectListener(ArmEnhancePage page, View view) {
        this.page = page;
		this.view = view;
	}
	
	public void onAnimationEnd(Animation animation) {
		ViewUtil.hide(view);
		page.engine.getHandler().postDelayed(new EffectRemover(this), 1000);
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}
}
