package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * A far attack: the arrow image flies from its side, placed delta pixels in.
 */
public final class ArrowEffect extends AnimatedItem {
	private int delta;

	public ArrowEffect(View view, Animation animation, boolean left, int delta) {
		super(view, animation, true);
		this.delta = delta;
	}

	@Override
	protected final void prepare() {
		ViewUtil.setLeftMargin(view, delta);
	}
}
