/*
 * AnimatedItem step that just plays the animation on the view and sets nothing on it beforehand.
 */
package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;

/**
 * A troop's frame, animated in place.
 */
public final class FrameEffect extends AnimatedItem {
	public FrameEffect(View view, Animation animation) {
		super(view, animation, true);
	}
}
