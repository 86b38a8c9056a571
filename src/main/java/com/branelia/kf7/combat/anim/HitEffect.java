/*
 * AnimatedItem step that plays the animation on the hit view and does no preparation of its own.
 */
package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;

/**
 * The hit image over a troop's frame.
 */
public final class HitEffect extends AnimatedItem {
	private View frame;

	public HitEffect(View view, View frame, Animation animation) {
		super(view, animation, true);
		this.frame = frame;
	}
}
