/*
 * Runs the lose animation on a result dialog's glow view and, when it finishes, passes control
 * back to the dialog's onAnimationEnd.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.view.anim.ViewAnimation;

final class LoseAnimation extends ViewAnimation {
	final BattleResultDialog owner;
	LoseAnimation(BattleResultDialog owner, View light) {
		super(light);
		this.owner = owner;
    }
	@Override
	public final void onAnimationEnd() {
		owner.onAnimationEnd();
	}
}
