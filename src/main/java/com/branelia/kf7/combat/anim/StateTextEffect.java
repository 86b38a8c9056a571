package com.branelia.kf7.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.util.ViewUtil;

/**
 * A troop's state text, placed x pixels in when x is positive.
 */
public final class StateTextEffect extends AnimatedItem {
	private String text;
	private int x;

	public StateTextEffect(View view, Animation animation, String text, int x) {
		super(view, animation, true);
		this.text = text;
		this.x = x;
	}

	@Override
	protected final void prepare() {
		if (x > 0)
			ViewUtil.setLeftMargin(view, x);
		ViewUtil.setRichText(view, text);
	}
}
