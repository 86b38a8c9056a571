package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.model.BuffInfo;

/**
 * A buff icon whose buff changes, tagged with the new state.
 */
public final class BuffUpdateEffect extends AnimatedItem {
	private BuffInfo buff;

	public BuffUpdateEffect(View view, Animation animation, BuffInfo buff) {
		super(view, animation, true);
		this.buff = buff;
	}

	@Override
	protected final void prepare() {
		view.setTag(Integer.valueOf(buff.id));
	}
}
