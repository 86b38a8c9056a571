package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;

/**
 * A troop's frame that moves distance pixels across (negative to the left).
 */
public final class MoveEffect extends AnimatedItem {
	private int distance;

	public MoveEffect(View view, Animation animation, int distance) {
		super(view, animation, true);
		this.distance = distance;
	}
}
